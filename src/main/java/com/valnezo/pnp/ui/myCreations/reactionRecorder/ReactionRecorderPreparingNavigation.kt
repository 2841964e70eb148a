/*
 * Builds the reaction recorder screen's arguments and navigates to it. The perso id and recorder
 * type travel as one Serializable Args under the ARGS key, and Args derives the forced screen
 * orientation from the recorder type.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.orientation.ForcedScreenOrientation
import com.valnezo.pnp.video.ReactionRecorderType
import java.io.Serializable

object ReactionRecorderPreparingNavigation {
    const val ARGS = "ARGS"

    data class Args(
        val persoId: PersoId,
        val playerType: ReactionRecorderType,
    ) : Serializable {
        /**
         * Derived at construction, so VIDEO gives LANDSCAPE and VIDEO_CALL gives PORTRAIT; the
         * when has no else branch, so each recorder type needs a case here.
         */
        val orientation = when (playerType) {
            ReactionRecorderType.VIDEO -> ForcedScreenOrientation.LANDSCAPE
            ReactionRecorderType.VIDEO_CALL -> ForcedScreenOrientation.PORTRAIT
        }
    }

    fun navigate(
        navHostController: NavHostController,
        persoId: PersoId,
        playerType: ReactionRecorderType,
    ) {
        navHostController.navigateSafe(
            "reactionRecorderFragment",
            bundleOf(ARGS to Args(persoId, playerType)),
        )
    }
}
