/*
 * Builds an AuthenticatedExecutor for Koin from the ExecuteWithChannel registered under the
 * authenticated client qualifier, plus token refresh, token expiry check and error handling, all
 * resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthenticatedExecutorFactory :
    Function2<Scope, DefinitionParameters, AuthenticatedExecutor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticatedExecutor {
        // Koin resolves each dependency when this runs, so a missing definition fails at this
        // point.
        return AuthenticatedExecutor(
            clientEx = scope.get<ExecuteWithChannel>(named(ClientQualifier.AUTHENTICATED)),
            refreshToken = scope.get<RefreshToken>(),
            errorHandlingExecutor = scope.get<ErrorHandlingExecutor>(),
            isTokenExpired = scope.get<IsTokenExpired>(),
        )
    }
}
