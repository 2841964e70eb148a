/*
 * Builds FetchScenarioDetailsImpl for Koin on top of the AuthenticatedExecutor from the scope,
 * which carries token refresh, expiry checks and error handling.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.store.FetchScenarioDetails
import com.valnezo.pnp.network.store.FetchScenarioDetailsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchScenarioDetailsFactory : Function2<Scope, DefinitionParameters, FetchScenarioDetails> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchScenarioDetails {
        return FetchScenarioDetailsImpl(
            clientEx = scope.get<AuthenticatedExecutor>()
        )
    }
}
