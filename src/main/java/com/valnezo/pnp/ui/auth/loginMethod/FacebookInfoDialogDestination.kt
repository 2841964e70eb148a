/*
 * Adds the "facebookInfoDialog" route to a navigation graph, showing the Facebook login
 * explanation in the app theme with callbacks that open links and navigate back.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.facebookInfoDialogDestination(scope: AppNavGraphScope) {
    composable("facebookInfoDialog") {
        val context = LocalContext.current
        PnpTheme {
            // Remembered per context so recomposition reuses one lambda until the context changes.
            val onUrlClicked = remember(context) {
                { url: String -> context.openWebPage(url) }
            }
            val onBack = remember(scope) {
                { scope.navController.navigateUp(); Unit }
            }
            FacebookLoginExplanationView(
                onUrlClicked = onUrlClicked,
                onBack = onBack
            )
        }
    }
}
