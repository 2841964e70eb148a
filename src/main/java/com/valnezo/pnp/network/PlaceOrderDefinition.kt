/*
 * A Koin definition that builds PlaceOrderImpl on the shared authenticated executor and ignores
 * the definition parameters.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.network.ecommerce.PlaceOrderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlaceOrderDefinition: Function2<Scope, DefinitionParameters, PlaceOrder> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): PlaceOrder = PlaceOrderImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
