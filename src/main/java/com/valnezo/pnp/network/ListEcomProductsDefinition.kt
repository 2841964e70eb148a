/*
 * A Koin definition that builds ListEcomProductsImpl on the shared authenticated executor, whose
 * channels pass through GrpcAuthorizationInterceptor. The parameters go unused.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.network.ecommerce.ListEcomProductsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ListEcomProductsDefinition: Function2<Scope, DefinitionParameters, ListEcomProducts> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): ListEcomProducts = ListEcomProductsImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
