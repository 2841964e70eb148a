/*
 * Builds an EditPerso from the UpdatePerso and Database resolved from the Koin scope, constructing
 * a new instance on every invoke call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.EditPerso
import com.valnezo.pnp.data.perso.UpdatePerso
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditPersoFactory : Function2<Scope, DefinitionParameters, EditPerso> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditPerso {
        return EditPerso(scope.get<UpdatePerso>(),
            scope.get<Database>())
    }
}
