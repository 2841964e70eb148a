/*
 * Gives Koin a definition function that builds RefreshEcomProducts from the scope's Database and a
 * ListEcomProducts.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RefreshEcomProductsDefinition : (Scope, DefinitionParameters) -> RefreshEcomProducts {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshEcomProducts {
        // The Database comes first and ListEcomProducts second, matching the constructor; both are
        // looked up by class with no qualifier or parameters.
        return RefreshEcomProducts(
            scope.get(Database::class, null, null),
            scope.get(ListEcomProducts::class, null, null)
        )
    }
}
