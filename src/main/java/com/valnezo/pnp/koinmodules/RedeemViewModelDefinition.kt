/*
 * Builds a RedeemViewModel for Koin, resolving all five constructor dependencies from the scope;
 * no injection parameters are consumed.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.redeem.RedeemViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RedeemViewModelDefinition : (Scope, DefinitionParameters) -> RedeemViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RedeemViewModel {
        // Order of the named arguments is irrelevant; each get() resolves by its parameter's
        // declared type.
        return RedeemViewModel(
            redeemCode = scope.get(),
            observeIsUserLoggedIn = scope.get(),
            analytics = scope.get(),
            getUserId = scope.get(),
            nonCancellableTask = scope.get()
        )
    }
}
