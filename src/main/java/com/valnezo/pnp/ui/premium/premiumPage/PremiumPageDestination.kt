/*
 * Registers two Compose navigation destinations that both show PremiumPageView inside PnpTheme,
 * each under its own route and its own list of deep-link URI patterns. Both read discountOffer and
 * openPlayer from the activity's current intent URI rather than from the back stack entry's
 * arguments. Video clicks open the videoPlayerDialog route only while the page's route is still
 * current. Navigating up happens only while the given entry is still on top, so callbacks from an
 * entry that has been covered or popped do nothing.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.premiumPageDestination(scope: AppNavGraphScope) {
    // Each pattern string becomes one NavDeepLink; an empty list leaves the route reachable only
    // by its name.
    val premiumPageDeepLinks = DeepLinks.premiumPageLinks.map { deepLink ->
        navDeepLink { uriPattern = deepLink }
    }

    composable(
        route = "premiumPageFragment",
        deepLinks = premiumPageDeepLinks
    ) { backStackEntry ->
        PnpTheme {
            // openPlayer is true only for the exact query value "1", so "true" or "01" give false;
            // with no intent URI, discountOffer is null and openPlayer is false.
            PremiumPageView(
                onNavigateUp = {
                    scope.navigateUpFrom(backStackEntry)
                },
                discountOffer = scope.activity.intent.data?.getQueryParameter(
                    "discountOffer"
                ),
                openPlayer = scope.activity.intent.data
                    ?.getQueryParameter("openPlayer") == "1",
                onVideoClick = { videoUrl ->
                    if (scope.navController.currentDestination?.route == "premiumPageFragment") {
                        // The route check above drops clicks once another destination, such as
                        // this dialog, is current. The bundle carries the wrapped URL, a null
                        // preview and title, the VIDEO type, and autoplay on.
                        scope.navController.navigateSafe(
                            "videoPlayerDialog",
                            bundleOf(
                                "ItemVideo" to VideoUrl(videoUrl),
                                "ItemPreview" to null,
                                "VideoType" to VideoType.VIDEO,
                                "VideoTitle" to null,
                                "PlayWhenReady" to true,
                            )
                        )
                    }
                },
                mainActivityViewModel = scope.mainActivityViewModel
            )
        }
    }
}

/**
 * Same screen as premiumPageDestination under a second route and deep-link list; the route string
 * in the click guard is the only other difference.
 */
fun NavGraphBuilder.premiumDeeplinksDestination(scope: AppNavGraphScope) {
    val premiumDeeplinksDeepLinks = DeepLinks.premiumDeeplinksLinks.map { deepLink ->
        navDeepLink { uriPattern = deepLink }
    }

    composable(
        route = "premiumDeeplinksFragment",
        deepLinks = premiumDeeplinksDeepLinks
    ) { backStackEntry ->
        PnpTheme {
            PremiumPageView(
                onNavigateUp = {
                    scope.navigateUpFrom(backStackEntry)
                },
                discountOffer = scope.activity.intent.data?.getQueryParameter(
                    "discountOffer"
                ),
                openPlayer = scope.activity.intent.data
                    ?.getQueryParameter("openPlayer") == "1",
                onVideoClick = { videoUrl ->
                    if (scope.navController.currentDestination?.route == "premiumDeeplinksFragment") {
                        scope.navController.navigateSafe(
                            "videoPlayerDialog",
                            bundleOf(
                                "ItemVideo" to VideoUrl(videoUrl),
                                "ItemPreview" to null,
                                "VideoType" to VideoType.VIDEO,
                                "VideoTitle" to null,
                                "PlayWhenReady" to true,
                            )
                        )
                    }
                },
                mainActivityViewModel = scope.mainActivityViewModel
            )
        }
    }
}

// Navigates up only while the given entry is still the current one.
private fun AppNavGraphScope.navigateUpFrom(entry: NavBackStackEntry) {
    // Comparing entry ids rather than routes tells apart two instances of the same route on the
    // back stack.
    if (navController.currentBackStackEntry?.id == entry.id) {
        navController.navigateUp()
    }
}
