/*
 * Opens the "trialOverDialog" destination through navigateSafe, with one overload for a Fragment,
 * which uses its nav controller, and one for a NavHostController.
 */
package com.valnezo.pnp.ui.store

import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ui.helpers.navigateSafe

object TrialOverDialogNavigation {
    fun navigate(source: Fragment) {
        source.findNavController().navigateSafe("trialOverDialog")
    }

    fun navigate(navHostController: NavHostController) {
        navHostController.navigateSafe("trialOverDialog")
    }
}
