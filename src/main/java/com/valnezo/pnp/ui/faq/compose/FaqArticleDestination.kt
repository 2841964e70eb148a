/*
 * Registers the FAQ article screen in the navigation graph, reachable by the route or by any
 * pattern in DeepLinks.faqArticleLinks. The code argument is read from the back stack entry and
 * passed, together with navigation callbacks, to FaqArticleScreenWrapper inside PnpTheme.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.faq.FaqArticleNavigation
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.faqArticleDestination(scope: AppNavGraphScope) {
    composable(
        route = "faqArticle/{code}",
        arguments = listOf(
            navArgument("code") {
                type = NavType.StringType
            }
        ),
        deepLinks = DeepLinks.faqArticleLinks.map { deepLink ->
            navDeepLink {
                uriPattern = deepLink
            }
        }
    ) { navBackStackEntry ->
        val context = LocalContext.current
        // A missing code argument becomes an empty string rather than null.
        val code = navBackStackEntry.arguments?.getString("code").orEmpty()

        PnpTheme {
            // Each callback is remembered by scope or context, so its identity stays stable across
            // recompositions, which matters because FaqArticleBody keys its WebView factory on the
            // link callbacks. Tapping an article link pushes a new article entry onto the back
            // stack.
            FaqArticleScreenWrapper(
                code = code,
                callbacks = FaqArticleNavigationCallbacks(
                    onNavigateUp = remember(scope) {
                        { scope.navController.navigateUp() }
                    },
                    onArticleLinkClick = remember(scope) {
                        { articleCode ->
                            scope.navController.navigate(FaqArticleNavigation.route(articleCode))
                        }
                    },
                    onExternalLinkClick = remember(context) {
                        { url -> context.openWebPage(url) }
                    },
                ),
            )
        }
    }
}
