/*
 * Contract for a suspend action that de-authenticates the user and returns nothing.
 */
package com.valnezo.pnp.data.auth

interface DeAuthenticateUser {
    suspend operator fun invoke()
}
