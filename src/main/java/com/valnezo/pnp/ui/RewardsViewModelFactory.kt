/*
 * Builds a RewardsViewModel from five services resolved from the Koin scope, covering login state,
 * gamification lookups, and the refresh and observation of e-commerce products.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.gammification.GetGamificationInterface
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.ui.parent.gammification.RewardsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RewardsViewModelFactory : (Scope, DefinitionParameters) -> RewardsViewModel {
    /**
     * Both RefreshEcomProducts and ObserveEcomProducts are passed, and injection parameters are
     * ignored. Every call yields a new view model.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RewardsViewModel =
        RewardsViewModel(
            scope.get<ObserveIsUserLoggedIn>(),
            scope.get<GetGamificationInterface>(),
            scope.get<GetUserTags>(),
            scope.get<RefreshEcomProducts>(),
            scope.get<ObserveEcomProducts>(),
        )
}
