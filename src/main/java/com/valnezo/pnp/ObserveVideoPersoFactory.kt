/*
 * Builds an ObserveVideoPerso from the Database resolved out of the passed Koin scope, returning a
 * fresh instance on each call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ObserveVideoPerso
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveVideoPersoFactory : Function2<Scope, DefinitionParameters, ObserveVideoPerso> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveVideoPerso {
        return ObserveVideoPerso(scope.get<Database>())
    }
}
