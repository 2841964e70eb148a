/*
 * Builds a ReadPersoRecipient around the Database resolved from the passed Koin scope, returning a
 * fresh instance per call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ReadPersoRecipient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReadPersoRecipientFactory : Function2<Scope, DefinitionParameters, ReadPersoRecipient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReadPersoRecipient {
        return ReadPersoRecipient(scope.get<Database>())
    }
}
