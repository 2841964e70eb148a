/*
 * Builds a GetFreeScenarioVerdictUpsell for Koin, resolving its one constructor argument from the
 * given scope, with the type inferred from the parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetFreeScenarioVerdictUpsell
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFreeScenarioVerdictUpsellFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetFreeScenarioVerdictUpsell =
        GetFreeScenarioVerdictUpsell(scope.get())

}
