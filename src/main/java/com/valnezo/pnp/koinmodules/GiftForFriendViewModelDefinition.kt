/*
 * Builds a GiftForFriendViewModel for Koin by resolving all five of its constructor dependencies
 * from the scope; nothing passed as definition parameters is used.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.gifts.GiftForFriendViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GiftForFriendViewModelDefinition : (Scope, DefinitionParameters) -> GiftForFriendViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GiftForFriendViewModel {
        // Named arguments leave the order free, but each get() looks up the type of its parameter,
        // so an unregistered type makes Koin throw here.
        return GiftForFriendViewModel(
            observeEcomProductsSimpleList = scope.get(),
            billingRepository = scope.get(),
            isUserLoggedIn = scope.get(),
            cachingGetAssetUrls = scope.get(),
            analytics = scope.get()
        )
    }
}
