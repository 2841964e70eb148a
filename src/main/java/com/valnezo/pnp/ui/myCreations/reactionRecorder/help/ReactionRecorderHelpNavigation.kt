/*
 * Opens the reaction recorder help route, passing the preparing screen's orientation along in a
 * bundle under the ORIENTATION key.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingNavigation

object ReactionRecorderHelpNavigation {
    const val ORIENTATION = "Orientation"

    /**
     * The route string must match the one registered in reactionRecorderHelpDestination.
     */
    fun navigate(navController: NavController, args: ReactionRecorderPreparingNavigation.Args) {
        navController.navigateSafe(
            "reactionRecorderHelp",
            bundleOf(ORIENTATION to args.orientation),
        )
    }
}
