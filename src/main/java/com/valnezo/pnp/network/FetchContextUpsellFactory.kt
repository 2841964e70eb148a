/*
 * Builds FetchContextUpsellImpl for Koin on top of the AuthenticatedExecutor from the scope, which
 * carries token refresh, expiry checks and error handling.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.ecommerce.contextUpsell.FetchContextUpsell
import com.valnezo.pnp.network.ecommerce.contextUpsel.FetchContextUpsellImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchContextUpsellFactory : Function2<Scope, DefinitionParameters, FetchContextUpsell> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchContextUpsell {
        return FetchContextUpsellImpl(
            clientEx = scope.get<AuthenticatedExecutor>()
        )
    }
}
