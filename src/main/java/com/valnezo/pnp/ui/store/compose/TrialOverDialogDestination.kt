/*
 * Registers the "trialOverDialog" route as a dialog destination that shows TrialOverScreen inside
 * the app theme, with a back action and an action that opens the premium page.
 */
package com.valnezo.pnp.ui.store.compose

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog

import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.trialOverDialogDestination(scope: AppNavGraphScope) {
    dialog("trialOverDialog") {
        PnpTheme {
            // The action is remembered per scope, so the lambda keeps its identity across
            // recompositions, and the trailing Unit makes it return Unit rather than navigateUp's
            // Boolean.
            val goBack = remember(scope) {
                { scope.navController.navigateUp(); Unit }
            }

            val goPnpPremium = remember(scope) {
                {
                    scope.navController.navigateSafe("premiumPageFragment")
                }
            }

            TrialOverScreen(goBack, goPnpPremium)
        }
    }
}
