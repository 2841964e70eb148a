/*
 * A Koin definition function that builds a GetStoreProductName from one dependency, which is
 * resolved from the scope by its constructor parameter type. The definition parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.GetStoreProductName
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetStoreProductNameFactory : Function2<Scope, DefinitionParameters, GetStoreProductName> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetStoreProductName =
        GetStoreProductName(
            p1.get()
        )
}
