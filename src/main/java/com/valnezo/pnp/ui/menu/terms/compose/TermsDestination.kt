/*
 * Registers the terms screen in a navigation graph, themed with PnpTheme, and wires its up action
 * to the shared NavController.
 */
package com.valnezo.pnp.ui.menu.terms.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.termsDestination(
    scope: AppNavGraphScope,
) {
    // Navigation calls must use this exact route string to reach the screen.
    composable("termsFragment") {
        PnpTheme {
            TermsScreenWrapper(
                TermsNavigationCallbacks(
                    onNavigateUp = {
                        scope.navController.navigateUp()
                    }
                )
            )
        }
    }
}
