/*
 * Suspending login check, plus a stub that always reports the user as logged in.
 */
package com.valnezo.pnp.data.auth

interface IsUserLoggedIn {
    suspend operator fun invoke(): Boolean

    object AlwaysLoggedIn : IsUserLoggedIn {
        override suspend operator fun invoke(): Boolean {
            return true
        }
    }
}
