package com.valnezo.pnp.data.auth

// Remove profile and all other traces of user from cache
interface Logout {
	/**
	 * Clears the signed-in user's profile and other cached data.
	 */
	suspend operator fun invoke()
}
