/*
 * Registers the "request_first_name" route in the navigation graph and shows the screen wrapper
 * inside PnpTheme. Its two navigation callbacks become calls on the scope's navController: one
 * goes back, one opens pronunciation choice.
 */
package com.valnezo.pnp.ui.menu.requestfirstname.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationNavigation
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.requestFirstNameDestination(
    scope: AppNavGraphScope,
) {
    composable("request_first_name") {
        PnpTheme {
            RequestFirstNameScreenWrapper(
                navigationCallbacks = RequestFirstNameNavigationCallbacks(
                    onNavigateUp = {
                        scope.navController.navigateUp()
                    },
                    onNavigateToPronunciation = { name, callbackId, fromPreparation, returnToCallback ->
                        ChoosePronunciationNavigation.navigate(
                            navController = scope.navController,
                            recipientName = name,
                            confirmationDialogCallbackIdentifier = callbackId,
                            fromPreparation = fromPreparation,
                            returnToCallbackId = returnToCallback
                        )
                    }
                )
            )
        }
    }
}
