/*
 * Opens the parental code dialog by route, passing the dialog type in the arguments under
 * KEY_DIALOG_TYPE; the Fragment overload just resolves that fragment's NavController first.
 */
package com.valnezo.pnp.ui.menu.profile

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ui.helpers.navigateSafe

object ParentalCodeDialogNavigation {
    const val KEY_RESULTS = "KIDS_TO_PARENT_CODE_RESULTS"
    const val KEY_DIALOG_TYPE = "KEY_BASIC_PARENTAL_DIALOG_TYPE"

    fun navigate(source: Fragment, dialogType: BasicParentalDialogType) {
        return navigate(source.findNavController(), dialogType)
    }

    fun navigate(navController: NavController, dialogType: BasicParentalDialogType) {
        // The route string must match the one registered for the dialog destination.
        return navController.navigateSafe("parentalCodeDialog", bundleOf(KEY_DIALOG_TYPE to dialogType))
    }
}
