/*
 * Koin definition producing FetchEnabledFeatures: it resolves an AuthenticatedExecutor from the
 * scope and hands it to FetchEnabledFeaturesImpl.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.ecommerce.features.FetchEnabledFeatures
import com.valnezo.pnp.network.ecommerce.FetchEnabledFeaturesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchEnabledFeaturesDefinition : Function2<Scope, DefinitionParameters, FetchEnabledFeatures> {

    /**
     * scope.get fails when this runs if no AuthenticatedExecutor can be resolved from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchEnabledFeatures =
        FetchEnabledFeaturesImpl(
            scope.get<AuthenticatedExecutor>(),
        )
}
