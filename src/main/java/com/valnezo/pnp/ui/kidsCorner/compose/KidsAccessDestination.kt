/*
 * Registers the kids-corner access destination in a navigation graph and hands its screen wrapper
 * a set of callbacks, each of which navigates through the scope's shared navController.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragmentNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks

/**
 * Navigation registration for the Kids Access screen.
 * 
 * This screen verifies parental access before allowing entry to kids corner.
 */
fun NavGraphBuilder.kidsCornerAccessDestination(scope: AppNavGraphScope) {
    composable(
        route = "kidsCornerAccess",
        deepLinks = DeepLinks.kidsCornerAccessLinks.map { navDeepLink { uriPattern = it } }
    ) {
        // Skipping and granting access end the same way: both pass the controller to
        // MainKidsFragmentNavigation.navigateFromKidsAccess, so only the trigger differs.
        KidsAccessScreenWrapper(
            navCallbacks = KidsAccessNavigationCallbacks(
                onNavigateToLogin = {
                    scope.navController.navigateSafe("loginMethod")
                },
                onNavigateToCreateParentalCode = {
                    scope.navController.navigateSafe("parentalCodeDialog")
                },
                onSkipToMainKids = {
                    MainKidsFragmentNavigation.navigateFromKidsAccess(scope.navController)
                },
                onAccessGranted = {
                    MainKidsFragmentNavigation.navigateFromKidsAccess(scope.navController)
                }
            )
        )
    }
}
