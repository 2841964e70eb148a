/*
 * Koin definition function that builds a GetBlueBarMessageImpl with its executor resolved from the
 * scope, ignoring the definition parameters.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.store.GetBlueBarMessage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetBlueBarMessageFactory : (Scope, DefinitionParameters) -> GetBlueBarMessage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBlueBarMessage {
        return GetBlueBarMessageImpl(executor = scope.get())
    }
}
