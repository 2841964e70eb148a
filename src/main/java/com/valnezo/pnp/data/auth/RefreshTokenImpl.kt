/*
 * Refreshes the session inside the injected runner. It reads the stored refresh token, sends it
 * through refreshTokenRequest, saves the returned tokens on success and calls logout on an
 * authentication error. The Koin definitions share one runner across every RefreshTokenImpl the
 * factory builds.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.LockingRunner
import com.valnezo.pnp.Runner
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ignoreFailureType
import org.koin.core.module.Module

class RefreshTokenImpl(
    private val refreshTokenRequest: RefreshTokenRequest,
    private val readTokens: ReadTokens,
    private val database: Database,
    private val logout: Logout,
    private val runner: Runner<Result<TokensDto, Unit>>
) : RefreshToken {

    override suspend fun invoke(): Result<TokensDto, Unit> {
        // The whole read, request and store sequence is one block passed to runner, and its value
        // is what invoke returns.
        return runner.run {
            val refreshToken = when (val tokens = readTokens.invoke()) {
                // With no stored tokens no request is made, and the block returns Failure(Unit) at
                // once.
                AuthState.LoggedOut -> return@run Failure(Unit)
                is AuthState.LoggedIn -> tokens.tokens.refreshToken
            }
            val result = refreshTokenRequest(refreshToken)
            if (result is Success) {
                // This refreshToken shadows the one just sent and holds the new value that gets
                // stored.
                val (accessToken, refreshToken) = result.value
                database.profileQueries.updateTokens(
                    accessToken,
                    refreshToken
                )
            }
            // Only AuthenticationError triggers logout. Other failures leave the stored tokens
            // untouched.
            if (result is Failure && result.reason == UserError.AuthenticationError) {
                logout()
            }
            // The failure reason is reduced to the Unit type the interface declares.
            result.ignoreFailureType()
        }
    }
}

internal fun Module.refreshTokenDefinition() {
    // single keeps one runner per Koin container, while factory creates a new RefreshTokenImpl on
    // each injection.
    single<Runner<Result<TokensDto, Unit>>> { LockingRunner<Result<TokensDto, Unit>>() }
    factory<RefreshToken> { RefreshTokenImpl(get(), get(), get(), get(), get()) }
}
