/*
 * Registers the age request screen as the "ageRequest" dialog destination in a Compose navigation
 * graph. Like the fragment dialog, it stores the age range in the activity view model and goes to
 * "loginMethod" on OK, but on Cancel it pops back with navigateUp.
 */
package com.valnezo.pnp.ui.auth.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.data.configuration.ReadLoginAgeLimit
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import org.koin.compose.koinInject

fun NavGraphBuilder.ageRequestDestination(scope: AppNavGraphScope) {
    dialog("ageRequest") {
        val readAgeLimit = koinInject<ReadLoginAgeLimit>()
        AgeRequestScreen(readAgeLimit, { scope.mainActivityViewModel.setAgeRange(it) }, AgeRequestNavigationCallbacks(
            // Navigate to login method
            onOk = {
                scope.navController.navigateSafe("loginMethod")
            },
            // Cancel
            onCancel = {
                scope.navController.navigateUp()
            }
        ))
    }
}
