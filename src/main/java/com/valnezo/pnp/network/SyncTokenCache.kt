/*
 * Mirrors the current auth token into an atomic field so non-suspending code can read it, updating
 * on each auth state emission while the scope is active.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Token
import com.valnezo.pnp.data.auth.AuthState
import com.valnezo.pnp.data.auth.ObserveTokens
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SyncTokenCache(observeTokens: ObserveTokens, scope: CoroutineScope) {
    /**
     * Null before the first emission and whenever the user is logged out.
     */
    private val cached = AtomicReference<Token?>(null)

    init {
        observeTokens().onEach { tokenState ->
            cached.set(
                when (tokenState) {
                    is AuthState.LoggedIn -> tokenState.tokens.token
                    is AuthState.LoggedOut -> null
                }
            )
        }.launchIn(scope)
    }

    operator fun invoke(): Token? {
        return cached.get()
    }
}
