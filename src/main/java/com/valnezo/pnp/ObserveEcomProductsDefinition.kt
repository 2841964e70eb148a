/*
 * Gives Koin a definition function that constructs ObserveEcomProducts from the Database resolved
 * in the requesting scope, ignoring the definition parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveEcomProductsDefinition : (Scope, DefinitionParameters) -> ObserveEcomProducts {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveEcomProducts {
        return ObserveEcomProducts(scope.get(Database::class, null, null))
    }
}
