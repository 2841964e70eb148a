/*
 * Builds a ReadPersoVideoSequence, from the form subpackage, around the Database that the passed
 * Koin scope resolves, one new instance per call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReadPersoVideoSequenceFactory : Function2<Scope, DefinitionParameters, ReadPersoVideoSequence> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReadPersoVideoSequence {
        return ReadPersoVideoSequence(scope.get<Database>())
    }
}
