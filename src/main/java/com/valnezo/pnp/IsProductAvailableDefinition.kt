/*
 * Gives Koin a definition function that constructs IsProductAvailable from the Database resolved
 * in the requesting scope, ignoring the definition parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.IsProductAvailable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsProductAvailableDefinition : (Scope, DefinitionParameters) -> IsProductAvailable {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsProductAvailable {
        return IsProductAvailable(scope.get(Database::class, null, null))
    }
}
