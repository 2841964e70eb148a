/*
 * Creates a GiftTagFindOutMoreViewModel for Koin, taking every one of its five constructor
 * arguments from scope lookups and ignoring any definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.giftTag.GiftTagFindOutMoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GiftTagFindOutMoreViewModelDefinition :
    (Scope, DefinitionParameters) -> GiftTagFindOutMoreViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GiftTagFindOutMoreViewModel {
        // Changing a constructor parameter's type changes which definition the matching get() asks
        // the scope for, so the Koin module must register that new type.
        return GiftTagFindOutMoreViewModel(
            cachingGetAssetUrls = scope.get(),
            isUserLoggedIn = scope.get(),
            observeEcomProducts = scope.get(),
            localeManager = scope.get(),
            urlMapper = scope.get()
        )
    }
}
