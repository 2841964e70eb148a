/*
 * Builds an ObserveIsMagicPassUser around the Database resolved from the given Koin scope, one
 * instance per call.
 */
package com.valnezo.pnp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveIsMagicPassUserFactory : Function2<Scope, DefinitionParameters, ObserveIsMagicPassUser> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveIsMagicPassUser {
        return ObserveIsMagicPassUser(scope.get<Database>())
    }
}
