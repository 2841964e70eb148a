/*
 * Builds a GetFreeFormVerdictUpsellScenarioRedirec for Koin, resolving its only constructor
 * argument from the scope, where get() infers the type from that parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFreeFormVerdictUpsellScenarioRedirecFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetFreeFormVerdictUpsellScenarioRedirec =
        GetFreeFormVerdictUpsellScenarioRedirec(scope.get())

}
