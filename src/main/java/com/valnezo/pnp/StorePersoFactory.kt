/*
 * Builds a StorePerso around the Database resolved from the passed Koin scope, one new instance
 * per call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.StorePerso
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StorePersoFactory : Function2<Scope, DefinitionParameters, StorePerso> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorePerso {
        return StorePerso(scope.get<Database>())
    }
}
