/*
 * Builds a PartnerModalViewModel for Koin from a locale manager and a caching asset URL lookup
 * taken from the scope. Definition parameters are ignored.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartnerModalViewModelDefinition : (Scope, DefinitionParameters) -> PartnerModalViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PartnerModalViewModel(
        localeManager = scope.get(),
        cachingGetAssetUrls = scope.get(),
    )
}
