/*
 * Registers the "loginMethod" route. The route reads an optional CanGoBack flag from the nav
 * bundle and wires the login screen's callbacks to the nav controller and the main activity view
 * model. Back presses finish the activity unless the flag is false. A kinder skip posts events on
 * the main view model and then moves to parentCorner, removing loginMethod from the back stack.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.activity.compose.BackHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

fun NavGraphBuilder.loginMethodDestination(scope: AppNavGraphScope) {
    composable(route = "loginMethod") { backStackEntry ->
        val navTab = getNavBundle(backStackEntry)
        // With no bundle the flag defaults to true, but a bundle without the key gives
        // Bundle.getBoolean's default of false.
        val canGoBack = navTab?.getBoolean("CanGoBack") ?: true
        // When enabled, back finishes the whole activity instead of popping this route; when
        // disabled, back falls through to the default handling.
        androidx.activity.compose.BackHandler(enabled = canGoBack) { scope.activity.finish() }

        val mainModel = scope.mainActivityViewModel

        val callbacks = LoginMethodNavigationCallbacks(
            onGoBack = { scope.navController.navigateUp() },
            onGoToParentCorner = {
                navigateSafe(scope.navController, "parentCorner") {
                    // inclusive = true also removes loginMethod itself, so pressing back on
                    // parentCorner does not return here.
                    popUpTo("loginMethod") { inclusive = true }
                }
            },
            onGoToChildSelection = { _, _ -> },
            onShowFacebookInfo = { navigateSafe(scope.navController, "facebookInfoDialog") },
            onLoginSuccess = { (termsAccepted, hasPosted) ->
                scope.mainActivityViewModel.justLoggedIn(termsAccepted, hasPosted)
            },
            onSkipToKinder = { countryCode, profile ->
                if (countryCode == "it" || countryCode == "IT") {
                    // The modal event is posted when the profile is null, its last name is null,
                    // empty or blank, or its birthday is null; a last name of "" therefore
                    // triggers it.
                    if (profile?.lastName == null || profile.lastName?.value?.isEmptyOrBlank() == true || profile.birthday == null) {
                        scope.mainActivityViewModel.showKinderModalOnLandingPage.postEvent()
                    }
                }
                scope.mainActivityViewModel.redirectToKinder.postEvent()
                scope.mainActivityViewModel.closeKinderDetails.postEvent()
                navigateSafe(scope.navController, "parentCorner") {
                    popUpTo("loginMethod") { inclusive = true }
                }
            },
            onLoginCancelled = {
                scope.navController.navigateUp()
                scope.mainActivityViewModel.closeLogin.clear()
            }
        )

        LoginMethodScreenWrapper(
            mainActivityViewModel = mainModel,
            callbacks = callbacks
        )
    }
}
