/*
 * Builds a RedeemViewModel from five collaborators resolved from the Koin scope: code redemption,
 * login-state observation, analytics, user-id lookup and a NonCancellableTask.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.profile.GetUserId
import com.valnezo.pnp.ui.menu.redeem.RedeemViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RedeemViewModelFactory : (Scope, DefinitionParameters) -> RedeemViewModel {
    /**
     * No injection parameters are read, so the view model depends only on what the scope can
     * supply. The argument order follows the constructor.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RedeemViewModel =
        RedeemViewModel(
            scope.get<RedeemCode>(),
            scope.get<ObserveIsUserLoggedIn>(),
            scope.get<AnalyticsFacade>(),
            scope.get<GetUserId>(),
            scope.get<NonCancellableTask>(),
        )
}
