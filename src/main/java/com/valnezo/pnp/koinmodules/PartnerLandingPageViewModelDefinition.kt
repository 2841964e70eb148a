/*
 * Assembles a PartnerLandingPageViewModel for Koin from five scope-resolved dependencies; the
 * definition parameters are accepted only to match the function type and are not read.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PartnerLandingPageViewModelDefinition :
    (Scope, DefinitionParameters) -> PartnerLandingPageViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartnerLandingPageViewModel {
        // A missing registration for any of these types surfaces as a Koin lookup failure when the
        // view model is first requested.
        return PartnerLandingPageViewModel(
            cachingGetAssetUrls = scope.get(),
            urlMapper = scope.get(),
            localeManager = scope.get(),
            observeMumablueIds = scope.get(),
            observeChpConfig = scope.get()
        )

    }
}
