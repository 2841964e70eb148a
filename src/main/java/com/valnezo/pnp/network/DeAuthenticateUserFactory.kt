/*
 * Builds a DeAuthenticateUserImpl for Koin: anonExecutor comes straight from the scope, while a
 * new GrpcAuthorizationInterceptor is created on every invocation around the readTokens dependency
 * resolved from that scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.DeAuthenticateUser
import com.valnezo.pnp.network.auth.DeAuthenticateUserImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeAuthenticateUserFactory : (Scope, DefinitionParameters) -> DeAuthenticateUser {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeAuthenticateUser {
        return DeAuthenticateUserImpl(
            anonExecutor = scope.get(),
            grpcAuthorizationInterceptor = GrpcAuthorizationInterceptor(readTokens = scope.get()),
        )
    }
}
