/*
 * Builds a PremiumVideoUpSellViewModel for Koin from billing, asset URL, last recipient and
 * analytics dependencies resolved from the scope, and ignores definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.recipient.GetLastRecipientNameAndPicture
import com.valnezo.pnp.ui.myCreations.PremiumVideoUpSellViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PremiumVideoUpSellViewModelFactory : Function2<Scope, DefinitionParameters, PremiumVideoUpSellViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PremiumVideoUpSellViewModel {
        // Arguments are positional, so their order must match the constructor; the trailing comma
        // is allowed and has no effect.
        return PremiumVideoUpSellViewModel(
            scope.get<BillingRepository>(null, null),
            scope.get<CachingGetAssetUrls>(null, null),
            scope.get<GetLastRecipientNameAndPicture>(null, null),
            scope.get<AnalyticsFacade>(null, null),
        )
    }
}
