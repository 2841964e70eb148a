/*
 * Shows a disclaimer dialog built from two values read out of the back stack entry's navigation
 * bundle: a player feature type and a product type. If either value is absent or of the wrong
 * class, the dialog body returns early and draws nothing. Closing the dialog navigates up through
 * the graph scope's nav controller.
 */
package com.valnezo.pnp.ui.player.compose

import android.os.Build
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

/**
 * Registers the disclaimer dialog. It shows nothing unless both the feature
 * type and the product type are present in the navigation arguments.
 */
@Suppress("DEPRECATION")
fun NavGraphBuilder.disclaimerMessageDestination(scope: AppNavGraphScope) {
    dialog(route = "disclaimerMessage") { backStackEntry ->
        val type = getNavBundle(backStackEntry)?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and later use the class-checked overload; older versions use a safe cast,
                // so a mismatched value yields null either way.
                bundle.getSerializable("type", PlayerFeatureType::class.java)
            } else {
                bundle.getSerializable("type") as? PlayerFeatureType
            }
        } ?: return@dialog
        val productType = getNavBundle(backStackEntry)?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("product_type", PersoProductType::class.java)
            } else {
                bundle.getSerializable("product_type") as? PersoProductType
            }
        } ?: return@dialog

        // Keyed on scope, so the same callback is kept across recompositions.
        val onBack: () -> Unit = remember(scope) { {
            scope.navController.navigateUp()
        }}

        DisclaimerScreen(type, productType, onBack)
    }
}
