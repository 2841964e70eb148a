/*
 * Koin definition that satisfies ObserveKidsCornerAccess with an ObserveKidsCornerAccessImpl
 * backed by a database resolved from the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccessImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveKidsCornerAccessFactory : Function2<Scope, DefinitionParameters, ObserveKidsCornerAccess> {
    /**
     * Callers depend only on the interface type declared as this function's result.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveKidsCornerAccess = ObserveKidsCornerAccessImpl(
        database = p1.get()
    )
}
