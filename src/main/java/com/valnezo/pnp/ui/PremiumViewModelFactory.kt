/*
 * Builds a PremiumViewModel around ObserveEcomProducts taken from the current scope. Injection
 * parameters are ignored, and a new instance is made on each call.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.ui.parent.premium.PremiumViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PremiumViewModelFactory : (Scope, DefinitionParameters) -> PremiumViewModel {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PremiumViewModel =
        PremiumViewModel(
            scope.get<ObserveEcomProducts>(),
        )
}
