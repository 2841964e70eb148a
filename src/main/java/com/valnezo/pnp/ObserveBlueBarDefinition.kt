/*
 * Gives Koin a definition function that builds ObserveBlueBar from a GetBlueBarMessage and the
 * Database, both resolved from the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.GetBlueBarMessage
import com.valnezo.pnp.data.store.ObserveBlueBar
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveBlueBarDefinition : (Scope, DefinitionParameters) -> ObserveBlueBar {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveBlueBar {
        // The message source comes before the Database here, matching the constructor order.
        return ObserveBlueBar(
            scope.get(GetBlueBarMessage::class, null, null),
            scope.get(Database::class, null, null)
        )
    }
}
