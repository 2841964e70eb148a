/*
 * Registers a full-width navigation dialog that reads a name, a locale, a flag and a callback
 * identifier from the back stack entry's arguments, then shows ChoosePronunciationScreen with
 * callbacks wired to navigation and to CallbackManager. A chosen pronunciation is sent through
 * CallbackManager under the identifier supplied by whoever opened the dialog, so the opener must
 * put that identifier into the arguments before navigating here. If the identifier is absent, the
 * dialog records an exception and navigates up instead of showing the screen.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import android.os.Build
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.services.createCrashlyticsFacade
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.premium.passModal.magicPassUpsellProducts
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationNavigation
import org.koin.compose.koinInject
import org.koin.core.annotation.KoinExperimentalAPI

@OptIn(KoinExperimentalAPI::class)
fun NavGraphBuilder.choosePronunciationDialogDestination(scope: AppNavGraphScope) = with(scope) {
    // Turning off usePlatformDefaultWidth lets the dialog content size itself rather than taking
    // the platform's standard dialog width.
    dialog(
        route = "choosePronunciationDialog",
        dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) { backStackEntry ->
        val name = backStackEntry.getNavBundle()?.getString("key_name").orEmpty()
        // Missing arguments fall back to an empty string for name and locale and to false for the
        // flag, so the screen always receives non-null values.
        val locale = backStackEntry.getNavBundle()?.getString("key_locale").orEmpty()
        val fromKinder = backStackEntry.getNavBundle()?.getBoolean("key_from_kinder") ?: false

        val callbackManager = koinInject<CallbackManager>()

        // The typed getSerializable overload only exists from API 33 on
        val callbackId = backStackEntry.getNavBundle()?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("callbackId", CallbackManager.Identifier::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("callbackId") as? CallbackManager.Identifier
            }
        }

        if (callbackId == null) {
            // Keying the effect on Unit makes the report and the navigateUp run once when this
            // content enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                createCrashlyticsFacade().recordException(
                    IllegalStateException("ChoosePronunciationDialog opened without callbackId arg"),
                )
                navController.navigateUp()
            }
            // Returning here means everything below sees a non-null callbackId, which sendValue
            // needs.
            return@dialog
        }

        // The referral source passed to onNavigateToUpsell is dropped, and the product ids are
        // copied into an ArrayList so the bundle can hold them.
        val callbacks = ChoosePronunciationNavigationCallbacks(
            onNavigateUp = { navController.navigateUp() },
            onPronunciationSelected = { pronunciation ->
                callbackManager.sendValue(callbackId, pronunciation)
            },
            onNavigateToMagicPass = {
                navigateSafe(
                    navController = navController,
                    route = "upsellBottomSheetDialog",
                    args = bundleOf("KEY_PNP_PRODUCT_IDS" to ArrayList(magicPassUpsellProducts)),
                )
            },
            onShowLowVolumeWarning = {},
            onShowError = {},
            onNavigateToRecord = { recipientName, recipientLocale ->
                RecordPronunciationNavigation.navigate(navController, recipientName, recipientLocale)
            },
            onNavigateToUpsell = { productIds, _ ->
                navigateSafe(
                    navController = navController,
                    route = "upsellBottomSheetDialog",
                    args = bundleOf(
                        "KEY_PNP_PRODUCT_IDS" to ArrayList(productIds),
                    ),
                )
            },
        )

        ChoosePronunciationScreen(
            name = name,
            locale = locale,
            callbacks = callbacks,
            mainActivityViewModel = mainActivityViewModel,
            fromKinder = fromKinder,
        )
    }
}
