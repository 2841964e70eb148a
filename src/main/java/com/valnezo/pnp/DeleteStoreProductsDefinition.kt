/*
 * Gives Koin a definition function that constructs DeleteStoreProducts from the Database resolved
 * in the requesting scope, ignoring any definition parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.DeleteStoreProducts
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteStoreProductsDefinition : (Scope, DefinitionParameters) -> DeleteStoreProducts {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteStoreProducts {
        return DeleteStoreProducts(scope.get(Database::class, null, null))
    }
}
