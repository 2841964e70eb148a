/*
 * A Koin definition that builds FetchWidgetListImpl on the shared authenticated executor, whose
 * channels carry GrpcAuthorizationInterceptor. It ignores the definition parameters.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.network.store.FetchWidgetListImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchWidgetListDefinition: Function2<Scope, DefinitionParameters, FetchWidgetList> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): FetchWidgetList = FetchWidgetListImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
