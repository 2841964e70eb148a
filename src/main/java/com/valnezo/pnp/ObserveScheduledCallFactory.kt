/*
 * Builds an ObserveScheduledCall around the Database resolved from the given Koin scope, with a
 * new instance per invoke.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ObserveScheduledCall
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveScheduledCallFactory : Function2<Scope, DefinitionParameters, ObserveScheduledCall> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveScheduledCall {
        return ObserveScheduledCall(scope.get<Database>())
    }
}
