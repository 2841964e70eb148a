/*
 * Koin definition that produces ObserveIsGiftTagAvailable, a class in this same package, from one
 * database resolved out of the scope.
 */
package com.valnezo.pnp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveIsGiftTagAvailableFactory : Function2<Scope, DefinitionParameters, ObserveIsGiftTagAvailable> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveIsGiftTagAvailable = ObserveIsGiftTagAvailable(
        database = p1.get()
    )
}
