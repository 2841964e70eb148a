/*
 * Declares a one-shot suspending read of the current stored auth state.
 */
package com.valnezo.pnp.data.auth

interface ReadTokens {
    suspend operator fun invoke(): AuthState
}
