/*
 * Builds PremiumDeeplinkViewModel, whose only dependency, the ecom product observer, is resolved
 * by type from the Koin scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.premium.PremiumDeeplinkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val premiumDeeplinkViewModelDefinition: Scope.(DefinitionParameters) -> PremiumDeeplinkViewModel = {
    PremiumDeeplinkViewModel(observeEcomProducts = get())
}
