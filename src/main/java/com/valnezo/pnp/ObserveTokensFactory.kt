/*
 * Builds an ObserveTokens for Koin, resolving its single constructor argument from the given scope
 * by the expected type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ObserveTokens
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveTokensFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveTokens =
        ObserveTokens(scope.get())
}
