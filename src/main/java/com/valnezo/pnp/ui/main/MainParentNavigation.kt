/*
 * Navigates to the parentCorner route, either opening the creations list for a product type or
 * with no arguments, and trims the back stack each time.
 */
package com.valnezo.pnp.ui.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.main.compose.StartDestination

object MainParentNavigation {
    const val KEY_START_DESTINATION = "startDestination"

    /**
     * Wraps persoType in StartDestination.MyPersoList under KEY_START_DESTINATION; the inclusive
     * popUpTo removes any existing parentCorner entry so only one stays on the stack.
     */
    fun navigate(
        navController: NavController,
        persoType: PersoProductType
    ) {
        navController.navigateSafe(
            "parentCorner",
            bundleOf(KEY_START_DESTINATION to StartDestination.MyPersoList(persoType)),
        ) {
            popUpTo("parentCorner") {
                inclusive = true
            }
        }
    }

    fun navigateFromCreatePerso(
        navController: NavController
    ) {
        navController.navigateSafe(
            "parentCorner",
            null,
        ) {
            // Inclusive pop removes kidsCorner and everything above it, so back cannot return
            // there.
            popUpTo("kidsCorner") {
                inclusive = true
            }
        }
    }
}
