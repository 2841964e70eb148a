/*
 * Builds an ObserveLoginStateChange on top of whatever ObserveIsUserLoggedIn the scope resolves,
 * so it depends on that binding rather than on the Database directly.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveLoginStateChange
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveLoginStateChangeFactory : Function2<Scope, DefinitionParameters, ObserveLoginStateChange> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveLoginStateChange {
        return ObserveLoginStateChange(scope.get<ObserveIsUserLoggedIn>())
    }
}
