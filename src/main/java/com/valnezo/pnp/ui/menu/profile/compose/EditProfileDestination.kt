/*
 * Registers the edit-profile screen in a Compose navigation graph, reachable by route and by each
 * deep link pattern from DeepLinks, and wires its navigation callbacks to the NavController held
 * by the shared scope.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import org.koin.compose.koinInject

fun NavGraphBuilder.editProfileDestination(scope: AppNavGraphScope) {
    composable(
        route = "editProfileFragment",
        deepLinks = DeepLinks.editProfileLinks.map { navDeepLink { uriPattern = it } },
    ) {
        val analyticsFacade: AnalyticsFacade = koinInject()
        // Navigate-up and logout both just pop back; the parental code route is opened without
        // arguments, unlike ParentalCodeDialogNavigation, which passes a dialog type.
        EditProfileScreenWrapper(
            navigationCallbacks = EditProfileNavigationCallbacks(
                onNavigateUp = { scope.navController.navigateUp() },
                onNavigateToParentalCode = { scope.navController.navigateSafe("parentalCodeDialog") },
                onLogout = { scope.navController.navigateUp() },
                onLogScreenView = { screenName -> analyticsFacade.logScreenView(screenName, "editProfileFragment") },
            ),
        )
    }
}
