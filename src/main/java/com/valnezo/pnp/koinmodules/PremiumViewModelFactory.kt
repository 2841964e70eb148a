/*
 * Builds a PremiumViewModel for Koin from ten dependencies resolved from the scope plus two values
 * given by the caller. Unlike most factories here it reads its definition parameters: a
 * PremiumType and an optional category string, which the view model receives as premiumType and
 * offerParam.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.GetPremiumProductOrder
import com.valnezo.pnp.data.configuration.GetPremiumTabStyle
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.ui.premium.premiumPage.PremiumType
import com.valnezo.pnp.ui.premium.premiumPage.PremiumViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The caller must supply the definition parameters in order, the PremiumType first and the
 * category second.
 */
internal object PremiumViewModelFactory : Function2<Scope, DefinitionParameters, PremiumViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PremiumViewModel {
        // Destructuring takes the first parameter as a PremiumType and the second as a nullable
        // String; for example, passing (type, null) gives offerParam null, and passing fewer than
        // two values makes this line fail.
        val (type: PremiumType, defaultCategory: String?) = parameters
        // Named arguments tie each value to its constructor parameter by name, so reordering these
        // lines does not change the result.
        return PremiumViewModel(
            observeEcomProducts = scope.get<ObserveEcomProducts>(null, null),
            getPremiumTabStyle = scope.get<GetPremiumTabStyle>(null, null),
            getPremiumProductOrder = scope.get<GetPremiumProductOrder>(null, null),
            isBlackFridayEnabled = scope.get<IsBlackFridayEnabled>(null, null),
            localeManager = scope.get<LocaleManager>(null, null),
            cachingGetAssetUrls = scope.get<CachingGetAssetUrls>(null, null),
            billingRepository = scope.get<BillingRepository>(null, null),
            analyticsFacade = scope.get<AnalyticsFacade>(null, null),
            urlMapper = scope.get<UrlMapper>(null, null),
            fetchWidgetList = scope.get<FetchWidgetList>(null, null),
            premiumType = type,
            offerParam = defaultCategory
        )
    }
}
