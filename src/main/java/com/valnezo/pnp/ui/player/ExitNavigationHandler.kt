package com.valnezo.pnp.ui.player

import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId
import org.koin.android.ext.android.getKoin

/**
 * Handles navigation when exiting the video player.
 *
 * Sets the OPEN_VIDEO_DETAILS_FOR_RESULTS flag on the previous nav back stack entry
 * when the video was played outside the kinder flow, then navigates back.
 */
internal class ExitNavigationHandler(private val fragment: VideoPlayerFragment) {

    fun handleBackPressed() {
        // The flag goes on the previous entry before navigating up, so that screen can read it on
        // return. It is true only when all three conditions hold.
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "OPEN_VIDEO_DETAILS_FOR_RESULTS",
            fragment.getScenarioId() != fragment.getKoin().get<ObserveKinderSingleScenarioId>()()
                    && !fragment.isKinderPerso
                    && fragment.viewModel.wasVideoPlayed
        )
        fragment.findNavController().navigateUp()
    }

}
