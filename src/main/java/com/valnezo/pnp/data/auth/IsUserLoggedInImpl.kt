/*
 * Answers the login check with the first value the login observer emits.
 */
package com.valnezo.pnp.data.auth

import kotlinx.coroutines.flow.first

class IsUserLoggedInImpl (
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn
) : IsUserLoggedIn {
    override suspend operator fun invoke(): Boolean = observeIsUserLoggedIn().first()
}
