/*
 * Builds a GetScheduledCallId around the Database resolved from the given Koin scope, with a new
 * instance per call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.GetScheduledCallId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetScheduledCallIdFactory : Function2<Scope, DefinitionParameters, GetScheduledCallId> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetScheduledCallId {
        return GetScheduledCallId(scope.get<Database>())
    }
}
