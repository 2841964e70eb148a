/*
 * Handles leaving the player. It decides whether a scenario-feedback flag should go with the back
 * navigation, runs the exit preparation, and then passes the flag to the navigation callbacks.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.ui.player.VideoControlsDelegate
import com.valnezo.pnp.ui.player.VideoPlayerViewModel

internal class ExitNavigation(
    private val scenarioId: ScenarioId?,
    private val observeKinderSingleScenarioId: ObserveKinderSingleScenarioId,
    private val controlsDelegate: VideoControlsDelegate,
    private val viewModel: VideoPlayerViewModel,
    private val prepareExit: () -> Unit,
    private val navigationCallbacks: VideoPlayerNavigationCallbacks,
) {
    fun navigateBack() {
        // The flag is false for the scenario returned by observeKinderSingleScenarioId or when
        // isKinderPerso is set. Otherwise it mirrors wasVideoPlayed from the current UI state.
        val scenarioFeedback =
            if (scenarioId == observeKinderSingleScenarioId() || controlsDelegate.isKinderPerso) {
                false
            } else {
                viewModel.uiState.value.wasVideoPlayed
            }
        prepareExit()
        navigationCallbacks.navigateBack(scenarioFeedback)
    }
}
