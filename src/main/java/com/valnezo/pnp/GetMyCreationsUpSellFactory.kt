/*
 * Koin definition that creates GetMyCreationsUpSell with its single database dependency resolved
 * from the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.myCreationsUpsell.GetMyCreationsUpSell
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMyCreationsUpSellFactory : Function2<Scope, DefinitionParameters, GetMyCreationsUpSell> {
    /**
     * A new instance is constructed on each invoke.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetMyCreationsUpSell = GetMyCreationsUpSell(
        database = p1.get()
    )
}
