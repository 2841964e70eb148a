/*
 * Adds the "faq" route to the navigation graph and shows the Help Center screen inside the app
 * theme. Going back calls navigateUp on the shared nav controller. Choosing an article passes its
 * code to FaqArticleNavigation.route and navigates to the resulting route.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.faq.FaqArticleNavigation
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Registers the Help center screen in the nav graph.
 */
fun NavGraphBuilder.faqDestination(scope: AppNavGraphScope) {
    // Other screens reach this destination only through this exact route string.
    composable("faq") {
        PnpTheme {
            // Callbacks are positional: the first handles up navigation, the second receives the
            // selected article's code.
            FaqScreenWrapper(
                FaqNavigationCallbacks(
                    { scope.navController.navigateUp() },
                    { code ->
                        scope.navController.navigateSafe(FaqArticleNavigation.route(code))
                    },
                ),
            )
        }
    }
}
