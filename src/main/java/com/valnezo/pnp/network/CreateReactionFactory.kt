/*
 * Builds CreateReactionImpl for Koin from the authenticated channel executor, together with the
 * token refresh and token expiry check collaborators.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.network.upload.CreateReactionImpl
import com.valnezo.pnp.upload.CreateReaction
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CreateReactionFactory : Function2<Scope, DefinitionParameters, CreateReaction> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateReaction {
        // This takes the qualified ExecuteWithChannel directly instead of an
        // AuthenticatedExecutor, so no ErrorHandlingExecutor is passed to CreateReactionImpl.
        val clientExecutor = scope.get<ExecuteWithChannel>(named(ClientQualifier.AUTHENTICATED))
        return CreateReactionImpl(
            clientEx = clientExecutor,
            refreshToken = scope.get<RefreshToken>(),
            isTokenExpired = scope.get<IsTokenExpired>(),
        )
    }
}
