/*
 * A Koin definition function that builds a GetProductData from one dependency resolved from the
 * scope by type. The definition parameters are ignored.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.GetProductData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetProductDataFactory : Function2<Scope, DefinitionParameters, GetProductData> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetProductData =
        GetProductData(
            p1.get()
        )
}
