/*
 * Builds a BillingHistoryViewModel for Koin from two dependencies resolved out of the given scope,
 * leaving the definition parameters unread.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.billinghistory.BillingHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BillingHistoryViewModelDefinition : (Scope, DefinitionParameters) -> BillingHistoryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BillingHistoryViewModel {
        // Each scope.get() takes its type from the named constructor parameter it fills.
        return BillingHistoryViewModel(
            fetchBillingHistory = scope.get(),
            billingRepository = scope.get(),
        )
    }
}
