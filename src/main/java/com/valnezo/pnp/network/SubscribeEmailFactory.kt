/*
 * Koin definition function that builds a SubscribeEmailImpl, resolving its authExecutor and
 * nonCancellableTask from the given scope by parameter type; definition parameters are ignored.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.network.store.SubscribeEmailImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SubscribeEmailFactory : (Scope, DefinitionParameters) -> SubscribeEmail {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscribeEmail {
        return SubscribeEmailImpl(
            authExecutor = scope.get(),
            nonCancellableTask = scope.get(),
        )
    }
}
