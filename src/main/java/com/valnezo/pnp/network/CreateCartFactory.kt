/*
 * Supplies a Koin definition that builds CreateCartImpl from the authenticated executor and the
 * service type, both resolved from the calling scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.GetServiceType
import com.valnezo.pnp.data.ecommerce.CreateCart
import com.valnezo.pnp.network.ecommerce.CreateCartImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateCartFactory : (Scope, DefinitionParameters) -> CreateCart {
    /**
     * Both dependencies must already be registered in the scope, or the lookups fail.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CreateCart = CreateCartImpl(
        executor = scope.get<AuthenticatedExecutor>(),
        serviceType = scope.get<GetServiceType>()
    )
}
