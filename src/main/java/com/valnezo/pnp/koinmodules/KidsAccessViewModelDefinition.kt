/*
 * Creates a KidsAccessViewModel for Koin from an asset URL lookup and a kids-corner access
 * observer, both resolved from the scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.KidsAccessViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KidsAccessViewModelDefinition : (Scope, DefinitionParameters) -> KidsAccessViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KidsAccessViewModel = KidsAccessViewModel(
        cachingGetAssetUrls = scope.get(),
        observeKidsCornerAccess = scope.get()
    )
}
