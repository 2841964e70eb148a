/*
 * Watches the stored token row as a Flow of AuthState. Each database change re-runs selectTokens,
 * and asDto turns the row into LoggedOut or LoggedIn. A missing row also becomes LoggedOut, and
 * equal consecutive states are dropped.
 */
package com.valnezo.pnp.data.auth

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveTokens(
    private val database: Database,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) {

    /**
     * LoggedOut is chosen only when both tokens are null.
     */
    private fun asDto(accessToken: Token?, refreshToken: Token?, userId: UserId?): AuthState {
        return if (accessToken == null && refreshToken == null) {
            AuthState.LoggedOut
        } else {
            // Once either token is present, both must be non-null or the !! throws. The userId may
            // stay null.
            AuthState.LoggedIn(TokensDto(accessToken!!, refreshToken!!, userId))
        }

    }

    operator fun invoke(): Flow<AuthState> {
        val query = database
            .profileQueries
            .selectTokens(::asDto)
        // mapToOneOrNull runs the query on coroutineContext and emits null when no row exists.
        val flow: Flow<AuthState?> = query.asFlow().mapToOneOrNull(coroutineContext)
        // distinctUntilChanged suppresses repeats when a table change re-runs the query but yields
        // an equal state.
        return flow
            .map { it ?: AuthState.LoggedOut }
            .distinctUntilChanged()
    }
}
