/*
 * Gives Koin a definition function that constructs ObserveEcomProductsSimpleList from the Database
 * resolved in the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.ObserveEcomProductsSimpleList
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveEcomProductsSimpleListDefinition :
    (Scope, DefinitionParameters) -> ObserveEcomProductsSimpleList {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ObserveEcomProductsSimpleList {
        // The definition parameters are never read, so values passed at injection time have no
        // effect.
        return ObserveEcomProductsSimpleList(scope.get(Database::class, null, null))
    }
}
