/*
 * Produces a Refer5FriendsViewModel for Koin by resolving its five constructor arguments from the
 * scope, without reading any definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.refer5Friends.Refer5FriendsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object Refer5FriendsViewModelDefinition : (Scope, DefinitionParameters) -> Refer5FriendsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Refer5FriendsViewModel {
        // If two constructor parameters ever shared a type, both get() calls would resolve the
        // same definition unless qualifiers were added.
        return Refer5FriendsViewModel(
            observeIsUserLoggedIn = scope.get(),
            getUserId = scope.get(),
            observeUserInfoHeader = scope.get(),
            redeemCode = scope.get(),
            localeManager = scope.get()
        )
    }
}
