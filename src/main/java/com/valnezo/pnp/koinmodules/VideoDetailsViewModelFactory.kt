/*
 * Builds a VideoDetailsViewModel for Koin for one scenario: the caller gives the scenario id as a
 * definition parameter, and the fetch and asset URL dependencies come from the scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.store.FetchScenarioDetails
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoDetailsViewModelFactory : Function2<Scope, DefinitionParameters, VideoDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoDetailsViewModel {
        // The first definition parameter is taken as a ScenarioId; if the caller passes none, or a
        // different type, building the view model fails here.
        val (id: ScenarioId) = parameters
        return VideoDetailsViewModel(
            fetchScenarioDetails = scope.get<FetchScenarioDetails>(null, null),
            scenarioId = id,
            cachingGetAssetUrls = scope.get<CachingGetAssetUrls>(null, null)
        )
    }
}
