/*
 * Gives Koin a definition function for the IsFeatureEnabled type, backed by IsFeatureEnabledImpl
 * built from three dependencies taken from the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.features.FetchEnabledFeatures
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabledImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsFeatureEnabledDefinition : (Scope, DefinitionParameters) -> IsFeatureEnabled {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsFeatureEnabled {
        // The concrete IsFeatureEnabledImpl is returned as IsFeatureEnabled, so injection sites
        // ask for the declared type and never name the implementation.
        return IsFeatureEnabledImpl(
            scope.get(Database::class, null, null),
            scope.get(FetchEnabledFeatures::class, null, null),
            scope.get(IsUserLoggedIn::class, null, null)
        )
    }
}
