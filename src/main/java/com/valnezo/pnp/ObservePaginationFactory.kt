/*
 * Koin definition that creates ObservePagination around a single database dependency looked up in
 * the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.ObservePagination
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObservePaginationFactory : Function2<Scope, DefinitionParameters, ObservePagination> {
    /**
     * Built anew on each invoke.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObservePagination = ObservePagination(
        database = p1.get()
    )
}
