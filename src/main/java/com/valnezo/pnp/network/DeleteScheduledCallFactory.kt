/*
 * Builds a DeleteScheduledCallImpl for Koin, taking its authExecutor and database from the scope
 * by constructor parameter type; the definition parameters are not used.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.network.perso.call.DeleteScheduledCallImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteScheduledCallFactory : (Scope, DefinitionParameters) -> DeleteScheduledCall {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteScheduledCall {
        return DeleteScheduledCallImpl(
            authExecutor = scope.get(),
            database = scope.get(),
        )
    }
}
