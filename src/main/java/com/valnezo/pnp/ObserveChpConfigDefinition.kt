/*
 * Gives Koin a definition function that constructs ObserveChpConfig from the Database resolved in
 * the requesting scope, without using definition parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveChpConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveChpConfigDefinition : (Scope, DefinitionParameters) -> ObserveChpConfig {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveChpConfig {
        return ObserveChpConfig(scope.get(Database::class, null, null))
    }
}
