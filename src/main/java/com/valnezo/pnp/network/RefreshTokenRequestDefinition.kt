/*
 * A Koin definition that builds RefreshTokenRequestImpl on the anonymous executor. Its channels
 * therefore skip GrpcAuthorizationInterceptor, unlike most services here.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.RefreshTokenRequest
import com.valnezo.pnp.network.auth.RefreshTokenRequestImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RefreshTokenRequestDefinition: Function2<Scope, DefinitionParameters, RefreshTokenRequest> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): RefreshTokenRequest =
        RefreshTokenRequestImpl(
            executor = scope.get<AnonymousExecutor>()
        )
}
