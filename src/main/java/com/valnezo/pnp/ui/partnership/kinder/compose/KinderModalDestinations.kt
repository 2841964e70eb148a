/*
 * Registers two dialog destinations on a navigation graph. Each reads boolean flags from the
 * entry's argument bundle, treating a missing bundle or key as false, and renders its screen
 * inside PnpTheme. Navigation actions reach the screens as lambdas that act on the navController
 * held by scope.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.kinderModalDestination(scope: AppNavGraphScope) {
    dialog("kinderModaleFragment") { entry ->
        val showCarousel = entry.getNavBundle()?.getBoolean("show_carousel") ?: false
        val fromPlayerKinder = entry.getNavBundle()?.getBoolean("from_player_kinder") ?: false
        PnpTheme {
            // On login it opens loginMethod and pops back to player when the modal was opened from
            // the player, otherwise to parentCorner.
            KinderModalScreen(
                showCarousel = showCarousel,
                onClose = { scope.navController.popBackStack() },
                onLogin = { scope.navController.navigateSafe("loginMethod", null) { popUpTo(if(fromPlayerKinder) "player" else "parentCorner") } }
            )
        }
    }
}

fun NavGraphBuilder.kinderCompleteModalDestination(scope: AppNavGraphScope) {
    dialog("kinderCompleteModal") { entry ->
        val fromMyCreation = entry.getNavBundle()?.getBoolean("FROM_MY_CREATION") ?: false
        val showEmailInput = entry.getNavBundle()?.getBoolean("SHOW_EMAIL_INPUT") ?: false
        PnpTheme {
            // Closing uses navigateUp here, whereas the first modal uses popBackStack.
            KinderCompleteDialogScreenWrapper(
                fromMyCreation = fromMyCreation,
                showEmailInput = showEmailInput,
                navigationCallbacks = KinderCompleteDialogNavigationCallbacks({ scope.navController.navigateUp() })
            )
        }
    }
}
