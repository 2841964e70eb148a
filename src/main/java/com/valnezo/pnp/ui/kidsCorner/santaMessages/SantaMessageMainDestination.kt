/*
 * Registers the santaMessageMain route and builds its screen from the arguments bundle that
 * SantaMessagesMainFragmentNavigation.navigate fills. Both arguments are read by shared keys: the
 * typed getSerializable is used on API 33 (TIRAMISU) and up, and a cast on older releases. A
 * missing product type falls back to VIDEO, while a missing video stays null.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import android.os.Build

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.santaMessageMainDestination(scope: AppNavGraphScope) {
    // This route string must match the one passed to navigateSafe, or this destination is never
    // reached.
    composable("santaMessageMain") { backStackEntry ->
        val productType = backStackEntry.getNavBundle()?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    SantaMessagesMainFragmentNavigation.KEY_PRODUCT_TYPE, PersoProductType::class.java
                )
            } else {
                // The as? cast yields null instead of throwing when the stored value is not a
                // PersoProductType, so the elvis then picks VIDEO.
                @Suppress("DEPRECATION")
                bundle.getSerializable(SantaMessagesMainFragmentNavigation.KEY_PRODUCT_TYPE) as? PersoProductType
            }
        } ?: PersoProductType.VIDEO
        // Each navigate overload puts only one key. A bundle from the video overload therefore
        // gives productType VIDEO and a set videoToPlay, and the product-type overload gives a
        // null videoToPlay.
        val videoToPlay = backStackEntry.getNavBundle()?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    SantaMessagesMainFragmentNavigation.KEY_VIDEO_TO_PLAY, VideoUrl::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SantaMessagesMainFragmentNavigation.KEY_VIDEO_TO_PLAY) as? VideoUrl
            }
        }
        PnpTheme {
            SantaMessagesMainScreenWrapper(
                productType = productType,
                onNavigateUp = { scope.navController.navigateUp() },
                videoToPlay = videoToPlay
            )
        }
    }
}
