/*
 * Registers the redeem screen as a navigation destination, reachable by the route "redeemFragment"
 * or by any of the redeem deep-link patterns. Inside it, a set of callbacks maps screen events
 * onto the NavController: opening login, opening the redirection dialog with its arguments, going
 * back, and listening for the dialog's boolean result. RedeemCodeScreenWrapper receives these
 * callbacks and draws the screen.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks

fun NavGraphBuilder.redeemDestination(scope: AppNavGraphScope) {
    // Each URI pattern becomes its own deep link, so an empty list leaves the route reachable only
    // by name.
    val deepLinks = DeepLinks.redeemLinks.map { navDeepLink { uriPattern = it } }

    composable(route = "redeemFragment", deepLinks = deepLinks) { backStackEntry ->
        val callbacks = RedeemCodeNavigationCallbacks(
            onNavigateToLogin = {
                scope.navController.navigateSafe("loginMethod")
            },
            onNavigateToRedirection = { redirectionDto ->
                scope.navController.navigateSafe(
                    "redirectionDialog",
                    bundleOf(
                        "redirectionLink" to redirectionDto.deepLink,
                        "message" to redirectionDto.message,
                        "productName" to redirectionDto.productName,
                        "scenarioId" to redirectionDto.scenario,
                        "formId" to redirectionDto.formId
                    )
                )
            },
            onDismiss = {
                scope.navController.navigateUp()
            },
            observeRedirectionResult = { listener: (Boolean) -> Unit ->
                scope.navController.currentBackStackEntry?.savedStateHandle
                    ?.getLiveData<Boolean>("REDIRECTION_DIALOG_RESULTS")
                    ?.observe(backStackEntry) { value ->
                        val currentEntry = scope.navController.currentBackStackEntry!!
                        // The observer is tied to this destination's lifecycle, and clearing the
                        // key after each read means a later lookup of the same key does not find
                        // this result still stored.
                        currentEntry.savedStateHandle.remove<Boolean>("REDIRECTION_DIALOG_RESULTS")
                        listener.invoke(value!!)
                    }
            }
        )

        RedeemCodeScreenWrapper(navigationCallbacks = callbacks)
    }
}
