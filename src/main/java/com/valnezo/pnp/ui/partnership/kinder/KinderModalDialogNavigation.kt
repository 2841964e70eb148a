/*
 * Opens the kinder modal route from either a Fragment or a NavHostController, passing the carousel
 * and player flags as bundle arguments under the two key constants.
 */
package com.valnezo.pnp.ui.partnership.kinder

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ui.helpers.navigateSafe

object KinderModalDialogNavigation {
    /**
     * The receiving destination must read its arguments under these same strings.
     */
    const val KEY_SHOW_CAROUSEL = "show_carousel"
    const val KEY_FROM_PLAYER = "from_player_kinder"

    fun navigate(fragment: Fragment, showCarousel: Boolean, fromPlayer: Boolean = false) {
        fragment.findNavController().navigateSafe(
            "kinderModaleFragment",
            bundleOf(
                KEY_SHOW_CAROUSEL to showCarousel,
                KEY_FROM_PLAYER to fromPlayer
            )
        )
    }

    /**
     * Same route and bundle as the Fragment overload, for callers holding a controller.
     */
    fun navigate(navHostController: NavHostController, showCarousel: Boolean, fromPlayer: Boolean = false) {
        navHostController.navigateSafe(
            "kinderModaleFragment",
            bundleOf(
                KEY_SHOW_CAROUSEL to showCarousel,
                KEY_FROM_PLAYER to fromPlayer
            )
        )
    }
}
