/*
 * Gives Koin a lambda that builds the e-commerce details list view model from product observation
 * and refresh, cached asset URLs, billing and analytics.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.ui.premium.passModal.EcomDetailsListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must follow the constructor's parameter order; the
 * definition parameters are unused.
 */
internal val EcomDetailsListViewModelDefinition: Scope.(DefinitionParameters) -> EcomDetailsListViewModel = {
    EcomDetailsListViewModel(
        get<ObserveEcomProducts>(),
        get<RefreshEcomProducts>(),
        get<CachingGetAssetUrls>(),
        get<BillingRepository>(),
        get<AnalyticsFacade>()
    )
}
