/*
 * Registers a dialog destination under the route string "safetyNoticeDialog" that shows the safety
 * notice in the app theme and navigates up on dismiss.
 */
package com.valnezo.pnp.ui.menu.safetyNotice

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.safetyNoticeDialogDestination(scope: AppNavGraphScope) {
    dialog("safetyNoticeDialog") { _ ->
        PnpTheme {
            SafetyNoticeScreen(
                onDismiss = { scope.navController.navigateUp() },
            )
        }
    }
}
