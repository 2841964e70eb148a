package com.valnezo.pnp.data.auth

// Logout from firebase authentication
interface LogoutFromFirebase {
	operator fun invoke()

	/**
	 * Does nothing, so LogoutImpl can be built where no Firebase sign-out is wanted.
	 */
	object NoOp : LogoutFromFirebase {
		override fun invoke() {
		}
	}
}
