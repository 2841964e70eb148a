/*
 * Registers the chatbot as a dialog route in the navigation graph and decides where each link
 * tapped in the chat goes. A link is first tried as a store deep link, then as a deep link the
 * graph declares, and otherwise is opened through openWebPage. The shared scope supplies the view
 * models and the nav controller.
 */
package com.valnezo.pnp.ui.chatbot.compose

import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.main.MainDeepLinkDelegate
import com.valnezo.pnp.ui.main.compose.StartDestination
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.chatBotBottomSheetDestination(scope: AppNavGraphScope) {
    dialog(route = "chatBotBottomSheetDialog") {
        val context = LocalContext.current

        PnpTheme {
            ChatBotUiScreen(
                chatBotViewModel = scope.chatBotViewModel,
                onClose = {
                    scope.navController.navigateUp()
                },
                onUrlClick = { url ->
                    val uri = Uri.parse(url)

                    // Query parameters can only be read from hierarchical URIs
                    val deepLink: StartDestination? = uri.takeIf { it.isHierarchical }?.let {
                        // Passes the URI and its openCart query value, which is null when absent;
                        // a null destination falls through to the graph check.
                        MainDeepLinkDelegate().createDestination(it, it.getQueryParameter("openCart"))
                    }

                    if (deepLink != null) {
                        // Posts the destination as an event for the activity, then closes the
                        // dialog.
                        scope.mainActivityViewModel.showStoreSection.postEvent(deepLink)
                        scope.navController.navigateUp()
                    } else if (uri.isHierarchical && scope.navController.graph.hasDeepLink(uri)) {
                        // Reached only when the graph declares a matching deep link, since
                        // navigate(Uri) throws when none matches.
                        scope.navController.navigate(uri)
                    } else {
                        // Opaque URIs and unmatched links pass the original string on unchanged.
                        context.openWebPage(url)
                    }
                }
            )
        }
    }

}
