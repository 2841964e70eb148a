/*
 * Sends the user to the "kidsCorner" route from several kinds of callers. Three entry points pop
 * the stack back to "parentCorner" and keep it, so back from the kids corner lands there. The
 * fourth removes "kidsCornerAccess" itself. Only the first passes a video and a character id,
 * under the two keys the kids corner destination reads back.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.navigateSafe

object MainKidsFragmentNavigation {

    /**
     * Bundle key for the video; the destination reads it as a VideoUrl.
     */
    const val KEY_PERSO_TO_PLAY = "PersoToPlay"
    const val KEY_PERSO_ID_TO_PLAY = "persoIdToPlay"

    fun navigate(source: NavController, videoToPlay: VideoUrl, id: PersoId) {
        source.navigateSafe(
            "kidsCorner", bundleOf(
                KEY_PERSO_TO_PLAY to videoToPlay,
                KEY_PERSO_ID_TO_PLAY to id
            )
        ) {
            popUpTo("parentCorner")
        }
    }

    fun navigate(fragment: Fragment) {
        // Looking up the NavController of a detached fragment would throw, so nothing happens
        // then.
        if (fragment.isAdded) {
            fragment.findNavController().navigateSafe(
                "kidsCorner", null
            ) {
                popUpTo("parentCorner")
            }
        }
    }

    fun navigate(navHostController: NavHostController) {
        navHostController.navigateSafe(
            "kidsCorner", null
        ) {
            popUpTo("parentCorner")
        }
    }

    fun navigateFromKidsAccess(navController: NavController) {
        navController.navigateSafe(
            "kidsCorner", null
        ) {
            // inclusive also removes the access screen, so back does not return to it.
            popUpTo("kidsCornerAccess") {
                inclusive = true
            }
        }
    }
}
