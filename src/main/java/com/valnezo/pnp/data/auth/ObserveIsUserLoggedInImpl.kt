/*
 * Reports whether the user is logged in by mapping each token state from the database to true only
 * when it is LoggedIn.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveIsUserLoggedInImpl(
	database: Database,
	coroutineContext: CoroutineContext = Dispatchers.IO,
) : ObserveIsUserLoggedIn {
	private val observeTokens = ObserveTokens(database, coroutineContext)

	override fun invoke(): Flow<Boolean> {
		// distinctUntilChanged drops repeats, so a token refresh that keeps the user logged in
		// emits nothing new.
		return observeTokens().map { it is AuthState.LoggedIn }
			.distinctUntilChanged()
	}
}
