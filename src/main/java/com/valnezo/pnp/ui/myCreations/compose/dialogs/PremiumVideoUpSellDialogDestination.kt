/*
 * Registers the premium video up-sell screen as a dialog destination under the route
 * "premiumVideoUpSellDialog"; closing it navigates up through the shared nav controller.
 */
package com.valnezo.pnp.ui.myCreations.compose.dialogs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.valnezo.pnp.ui.navigation.AppNavGraphScope

fun NavGraphBuilder.premiumVideoUpSellDialogDestination(
    scope: AppNavGraphScope,
) {
    dialog("premiumVideoUpSellDialog"
       ) {
        PremiumVideoUpSellScreen(
            closeScreen = { scope.navController.navigateUp() }
        )
    }
}
