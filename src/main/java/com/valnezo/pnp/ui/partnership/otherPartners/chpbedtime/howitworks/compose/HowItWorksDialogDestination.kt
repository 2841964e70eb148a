/*
 * Registers the how-it-works screen as a dialog route; dismissing it navigates up, which pops the
 * dialog.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

fun NavGraphBuilder.howItWorksDialogDestination(scope: AppNavGraphScope) {
    // Any navigation call that opens this sheet must use this exact route string.
    dialog("howItWorksBottomSheet") {

        HowItWorksScreen(
            onDismiss = {
                scope.navController.navigateUp()
            }
        )
    }
}
