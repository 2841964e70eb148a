/*
 * Gives Koin a definition function that constructs ObserveTrialEnd from the Database resolved in
 * the requesting scope, without using definition parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.ObserveTrialEnd
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveTrialEndDefinition : (Scope, DefinitionParameters) -> ObserveTrialEnd {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveTrialEnd {
        return ObserveTrialEnd(scope.get(Database::class, null, null))
    }
}
