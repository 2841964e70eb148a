/*
 * Gives Koin a definition function that constructs ObserveConfigFormId from the Database resolved
 * in the requesting scope, without using definition parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveConfigFormId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveConfigFormIdDefinition : (Scope, DefinitionParameters) -> ObserveConfigFormId {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveConfigFormId {
        return ObserveConfigFormId(scope.get(Database::class, null, null))
    }
}
