/*
 * Builds the ExecuteWithChannel that is registered as the AuthenticatedExecutor single. It differs
 * from the anonymous executor only in the GrpcAuthorizationInterceptor handed to ChannelFactory.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.ReadTokens
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExecuteWithChannelAuthDefinition: Function2<Scope, DefinitionParameters, ExecuteWithChannel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): ExecuteWithChannel = ExecuteWithChannel(
        channelFactory = ChannelFactory(scope, GrpcAuthorizationInterceptor(scope.get<ReadTokens>())),
        isNetworkConnected = scope.get()
    )
}
