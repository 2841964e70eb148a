/*
 * Registers the "kidsSafeFragment" route so that it shows the kid-safe screen inside the app
 * theme, with navigation actions that both act on the scope's shared nav controller.
 */
package com.valnezo.pnp.ui.kidsafe.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragmentNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.kidsSafeDestination(scope: AppNavGraphScope) {
    composable("kidsSafeFragment") {
        PnpTheme {
            // The two lambdas are passed by position, so their order decides which action each
            // fills: the first opens the kids corner main view and the second opens the parent
            // corner.
            KidSafeScreenWrapper(
                KidSafeNavigationCallbacks(
                    {
                        MainKidsFragmentNavigation.navigate(scope.navController)
                    },
                    {
                        // Open the parent corner, replacing any existing instance on the back stack
                        scope.navController.navigateSafe("parentCorner", null) {
                            popUpTo("parentCorner") {
                                inclusive = true
                            }
                        }
                    },
                )
            )
        }
    }
}
