/*
 * Builds a GetGiftTagScenarioId for Koin, resolving its single constructor argument from the given
 * scope by type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetGiftTagScenarioId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetGiftTagScenarioIdFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetGiftTagScenarioId =
        GetGiftTagScenarioId(scope.get())
}
