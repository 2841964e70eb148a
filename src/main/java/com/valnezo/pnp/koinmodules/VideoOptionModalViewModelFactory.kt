/*
 * Builds a VideoOptionModalViewModel for Koin from the billing repository and the analytics
 * facade, and ignores the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.ui.store.VideoOptionModalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoOptionModalViewModelFactory : Function2<Scope, DefinitionParameters, VideoOptionModalViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): VideoOptionModalViewModel {
        // Both lookups use null qualifiers, so the unnamed definitions are returned, and their
        // order must match the constructor.
        return VideoOptionModalViewModel(
            scope.get<BillingRepository>(null, null),
            scope.get<AnalyticsFacade>(null, null)
        )
    }
}
