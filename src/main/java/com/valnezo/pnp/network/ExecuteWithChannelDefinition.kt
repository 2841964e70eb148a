/*
 * Builds the ExecuteWithChannel that is registered as the AnonymousExecutor single. Its
 * ChannelFactory receives only the scope and no interceptor.
 */
package com.valnezo.pnp.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExecuteWithChannelDefinition: Function2<Scope, DefinitionParameters, ExecuteWithChannel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): ExecuteWithChannel = ExecuteWithChannel(
        channelFactory = ChannelFactory(scope),
        isNetworkConnected = scope.get()
    )
}
