package com.valnezo.pnp.data.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Simple way to know if the user is authenticated or not.
interface ObserveIsUserLoggedIn {
	operator fun invoke(): Flow<Boolean>

	/**
	 * Emits a single true and then completes.
	 */
	class AlwaysLoggedIn : ObserveIsUserLoggedIn {
		override fun invoke(): Flow<Boolean> = flowOf(true)
	}
}
