/*
 * Leaves the video player by deciding whether to report the video as played, running the caller's
 * exit preparation and then navigating back with that flag.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.runtime.State
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.ui.player.VideoControlsDelegate

internal suspend fun exitVideoPlayerScreen(
    scenarioId: ScenarioId,
    observeKinderSingleScenarioId: ObserveKinderSingleScenarioId,
    controlsDelegate: VideoControlsDelegate,
    prepareExit: () -> Unit,
    navigationCallbacks: VideoPlayerNavigationCallbacks,
    uiState: State<VideoPlayerUiState>,
) {
    // In either Kinder case the played flag is forced to false, whatever the UI state holds.
    val skipAdjustPip = scenarioId == observeKinderSingleScenarioId() || controlsDelegate.isKinderPerso
    val wasVideoPlayed = if (skipAdjustPip) false else uiState.value.wasVideoPlayed
    prepareExit()
    navigationCallbacks.navigateBack(wasVideoPlayed)
}
