/*
 * Builds an ObserveCallPerso around the Database resolved from the given Koin scope, one new
 * instance per call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ObserveCallPerso
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveCallPersoFactory : Function2<Scope, DefinitionParameters, ObserveCallPerso> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveCallPerso {
        return ObserveCallPerso(scope.get<Database>())
    }
}
