/*
 * Builds a TrialOverViewModel for Koin with a GetAssetsUrls resolved from the scope and ignores
 * the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.ui.store.TrialOverViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrialOverViewModelFactory : Function2<Scope, DefinitionParameters, TrialOverViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TrialOverViewModel {
        // The type asked for is GetAssetsUrls, not CachingGetAssetUrls, so a definition for it
        // must exist in the scope.
        return TrialOverViewModel(
            scope.get<GetAssetsUrls>(null, null),
        )
    }
}
