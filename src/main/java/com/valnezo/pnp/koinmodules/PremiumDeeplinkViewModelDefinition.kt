/*
 * Wires the premium deeplink view model with product observation, cached asset URLs, a UrlMapper,
 * analytics and the IsBlackFridayEnabled and IsXmasEvePlanB configuration objects, each resolved
 * by its own type.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.IsXmasEvePlanB
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Named arguments bind each resolved object to its parameter whatever the order, and the
 * definition parameters are not read.
 */
internal val PremiumDeeplinkViewModelDefinition: Scope.(DefinitionParameters) -> PremiumDeeplinkViewModel = {
    PremiumDeeplinkViewModel(
        observeEcomProducts = get<ObserveEcomProducts>(),
        cachingGetAssetUrls = get<CachingGetAssetUrls>(),
        isBlackFridayEnabled = get<IsBlackFridayEnabled>(),
        urlMapper = get<UrlMapper>(),
        isXmasEvePlanB = get<IsXmasEvePlanB>(),
        analytics = get<AnalyticsFacade>()
    )
}
