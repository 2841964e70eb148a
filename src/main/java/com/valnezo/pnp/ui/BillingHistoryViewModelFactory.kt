/*
 * Builds a BillingHistoryViewModel for Koin by resolving its one dependency, FetchBillingHistory,
 * from the calling scope. The object holds no state, so one shared instance serves every request.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.ui.menu.billinghistory.BillingHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BillingHistoryViewModelFactory : (Scope, DefinitionParameters) -> BillingHistoryViewModel {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BillingHistoryViewModel =
        BillingHistoryViewModel(
            scope.get<FetchBillingHistory>(),
        )
}
