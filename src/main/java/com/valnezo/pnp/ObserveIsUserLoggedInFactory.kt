/*
 * Builds an ObserveIsUserLoggedInImpl over the scope's Database but returns it typed as
 * ObserveIsUserLoggedIn, so callers see only that type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedInImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveIsUserLoggedInFactory : Function2<Scope, DefinitionParameters, ObserveIsUserLoggedIn> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveIsUserLoggedIn {
        return ObserveIsUserLoggedInImpl(scope.get<Database>())
    }
}
