/*
 * Registers the book page in the navigation graph and builds its callbacks from the shared nav
 * controller and the current Android context. The route string guards video navigation. Each
 * callback is held with remember, so recomposition reuses the same lambda until its key changes.
 * PnpTheme wraps the screen so it uses the app theme.
 */
package com.valnezo.pnp.ui.menu.bookPage.compose

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.ui.common.VideoPlayerDialogNavigation
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.bookPageDestination(
    scope: AppNavGraphScope
) {
    // This route must match the check before opening the video player, or that check never passes.
    composable(route = "bookPageFragment") {

        // Read here because LocalContext is only available during composition.
        val context = LocalContext.current

        PnpTheme {
            BookPageScreenWrapper(
                navigationCallbacks = BookPageNavigationCallbacks(
                    onNavigateUp = remember(scope) {
                        {
                            scope.navController.navigateUp()
                            // navigateUp returns a Boolean; the explicit Unit makes the lambda fit
                            // the () -> Unit type.
                            Unit
                        }
                    },
                    onNavigateToVideoPlayer = remember(scope) {
                        { videoUrl, imageUrl, videoType, title ->
                            // Only open the player while this screen is still the current destination
                            if (scope.navController.currentDestination?.route == "bookPageFragment") {
                            // Once navigation has moved to another route, for example after a
                            // first tap opened the player, later calls do nothing, so the player
                            // is not stacked twice.
                            VideoPlayerDialogNavigation.navigate(
                                navHostController = scope.navController,
                                video = videoUrl,
                                preview = imageUrl,
                                videoType = videoType,
                                title = title,
                            )}
                        }
                    },
                    onOpenWebPage = remember(context) {
                        {
                            // Keyed on context, so the lambda is rebuilt if the context instance
                            // changes.
                            context.openWebPage(it)
                        }
                    },

                ),


            )

        }
    }
}
