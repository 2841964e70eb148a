/*
 * Builds an UnlockDownloadHdViewModel for Koin from two scope lookups, leaving the definition
 * parameters unused.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.player.UnlockDownloadHdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UnlockDownloadHdViewModelDefinition :
    (Scope, DefinitionParameters) -> UnlockDownloadHdViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnlockDownloadHdViewModel {
        // Each get() infers its requested type from the named parameter it fills.
        return UnlockDownloadHdViewModel(
            cachingGetAssetUrls = scope.get(),
            getUpSellCodes = scope.get()
        )
    }
}
