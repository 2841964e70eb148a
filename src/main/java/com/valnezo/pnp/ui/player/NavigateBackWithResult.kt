/*
 * Closes the player screen with navigateUp after writing a boolean into the previous back stack
 * entry's saved state.
 */
package com.valnezo.pnp.ui.player

import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation

import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId
import org.koin.android.ext.android.getKoin

/**
 * Go back & tell the previous screen whether to open the video details.
 */
suspend fun navigateBackWithResult(fragment: VideoPlayerFragment) {
    // The flag is true only when the scenario id differs from ObserveKinderSingleScenarioId, the
    // fragment is not a Kinder perso, and the video was played. With no previous entry, nothing is
    // written, but navigateUp still runs.
    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.let { savedState ->
        savedState["OPEN_VIDEO_DETAILS_FOR_RESULTS"] =
            fragment.getScenarioId() != fragment.getKoin().get<ObserveKinderSingleScenarioId>()
                .invoke() && !fragment.isKinderPerso
                && fragment.viewModel.wasVideoPlayed
    }
    fragment.findNavController().navigateUp()
}
