/*
 * Contract for a suspending check of whether the stored token has expired.
 */
package com.valnezo.pnp.data.auth

interface IsTokenExpired {
    suspend operator fun invoke(): Boolean
}
