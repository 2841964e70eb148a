/*
 * A Koin definition that builds FetchLiveStreamInfosImpl on the shared authenticated executor, so
 * its calls use channels that carry GrpcAuthorizationInterceptor. Definition parameters are
 * ignored.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.ecommerce.FetchLiveStreamInfos
import com.valnezo.pnp.network.ecommerce.FetchLiveStreamInfosImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchLiveStreamInfosDefinition: Function2<Scope, DefinitionParameters, FetchLiveStreamInfos> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): FetchLiveStreamInfos = FetchLiveStreamInfosImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
