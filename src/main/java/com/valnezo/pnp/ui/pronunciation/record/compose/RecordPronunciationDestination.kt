/*
 * Registers the "recordPronunciation" route in a navigation graph. It reads a RecipientName from
 * the back stack entry's bundle and leaves the screen at once if none is there. Otherwise it
 * renders RecordPronunciationScreen inside PnpTheme, with callbacks that drive the shared
 * NavController.
 */
package com.valnezo.pnp.ui.pronunciation.record.compose

import android.os.Build
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.services.createCrashlyticsFacade
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.recordPronunciationDestination(
    scope: AppNavGraphScope,
) {
    composable(
        route = "recordPronunciation",
    ) { backStackEntry ->
        val navBundle = backStackEntry.getNavBundle()
        val recipientName: RecipientName? =
            navBundle?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and above the typed overload is used; like the cast in the else
                    // branch, it gives null when the value is absent or is not a RecipientName.
                    bundle.getSerializable("argumentName", RecipientName::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("argumentName") as? RecipientName
                }
            }

        // The screen cannot work without a recipient, so the exception is logged and the user is
        // sent back before anything is drawn.
        if (recipientName == null) {
            createCrashlyticsFacade().recordException(IllegalStateException("RecordPronunciation opened without RecipientName arg"))
            scope.navController.navigateUp()
            return@composable
        }

        val languageCode = backStackEntry.getNavBundle()?.getString("locale")

        // onSubmittedSuccess writes the flag into the previous entry's savedStateHandle before
        // navigateUp, so the earlier screen can read it once it is shown again.
        val callbacks = RecordPronunciationNavigationCallbacks(
            onSubmittedSuccess = {
                // Signal the previous screen that the pronunciation was submitted.
                scope.navController.previousBackStackEntry
                    ?.savedStateHandle?.set("eventPronunciationSubmitted", true)
                scope.navController.navigateUp()
            },
            onRequireLogin = {
                scope.navController.navigateSafe("loginMethod")
            },
            onNavigateUp = {
                scope.navController.navigateUp()
            },
        )
        PnpTheme {
            RecordPronunciationScreen(
                recipientName = recipientName,
                navigationCallbacks = callbacks,
            )
        }
    }
}
