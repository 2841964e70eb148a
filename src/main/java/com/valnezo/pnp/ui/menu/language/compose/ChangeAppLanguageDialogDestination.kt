/*
 * Registers a dialog route that shows the language-change screen and hands it two callbacks: one
 * relaunches the app, the other closes the dialog.
 */
package com.valnezo.pnp.ui.menu.language.compose

import android.content.Intent
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

internal fun NavGraphBuilder.changeAppLanguageDialogDestination(scope: AppNavGraphScope) {
    dialog("changeAppLanguageDialog"){
        val context = LocalContext.current
        // Remembered per context so recompositions reuse the same lambda; if there is no launch
        // intent, relaunching does nothing.
        val onRelaunchApp: () -> Unit = remember(context) {
            {
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                launchIntent?.let {
                    // Clears the existing activities in the task before the launch activity
                    // starts.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(it)
                }
            }
        }
        val onDismiss: () -> Unit = remember(scope) {
            {
                // Pops this dialog off the back stack.
                scope.navController.navigateUp()
            }
        }

        ChangeAppLanguageScreen(
            callbacks = ChangeAppLanguageNavigationCallbacks(
                onRelaunchApp = onRelaunchApp,
                onDismiss = onDismiss
            )
        )
    }
}
