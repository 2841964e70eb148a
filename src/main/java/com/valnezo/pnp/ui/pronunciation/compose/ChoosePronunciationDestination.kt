/*
 * Registers the "pronunciation" composable route. It reads the arguments packed by
 * ChoosePronunciationNavigation from the back stack entry and resolves a CallbackManager from the
 * current Koin scope. It then turns screen events into navigation, toasts and callback delivery.
 * The chosen pronunciation goes back to the caller through the manager under the passed callback
 * id, not as a navigation result.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationNavigation
import java.io.Serializable
import org.koin.compose.currentKoinScope

fun NavGraphBuilder.choosePronunciationDestination(scope: AppNavGraphScope) {
    composable("pronunciation") { backStackEntry ->

        val context = LocalContext.current

        val navBundle = backStackEntry.getNavBundle()
        // A missing bundle or a missing name throws during composition, so the screen never runs
        // without a recipient.
        val recipientName = checkNotNull(navBundle) {
            "Missing arg: name"
        }.getSerializableCompat<RecipientName>("name") ?: error("Missing arg: name")

        val callbackId = checkNotNull(navBundle) {
            "Missing arg: callbackId"
        }.getSerializableCompat<CallbackManager.Identifier>("callbackId")
            ?: error("Missing arg: callbackId")
        // Optional arguments get defaults: false for both flags, and "en" for the locale, which
        // also covers a locale passed as null.
        val fromNavigationDrawer = navBundle?.getBoolean("fromNavigationDrawer") ?: false
        val locale = navBundle?.getString("locale") ?: "en"
        val requestFirstNameOnly = navBundle?.getBoolean("firstNameRequestOnly") ?: false

        val koinScope = currentKoinScope()
        // Because remember is keyed on koinScope, the manager is resolved once per scope rather
        // than on every recomposition.
        val manager = remember(null, koinScope) { koinScope.get<CallbackManager>() }

        // Purchase requests use only the product ids, copied into an ArrayList for the upsell
        // dialog's bundle. The analytics screen name gets a "_fromSideMenu" suffix when the screen
        // was opened from the drawer.
        val callback = ChoosePronunciationFullScreenNavigationCallbacks(
            onBack = {
                scope.navController.navigateUp()
            },
            onPronunciationChosen = {
                manager.sendValue(callbackId, it)
            },
            onRecordPronunciationRequested = { recipientName, locale ->
                RecordPronunciationNavigation.navigate(scope.navController, recipientName, locale)
            },
            onPurchaseRequested = { productsId, _ ->
                MainActivity.onPurchaseFinishedAnalytics.setScreenName("ChoosePronunciationFragment" + if (fromNavigationDrawer) "_fromSideMenu" else "")
                scope.navController.navigateSafe(
                    "upsellBottomSheetDialog",
                    bundleOf(
                        "KEY_PNP_PRODUCT_IDS"
                                to ArrayList(productsId),
                    )
                )
            },
            onLowVolume = {
                Toast.makeText(
                    context,
                    R.string.general_warning_low_volume,
                    Toast.LENGTH_SHORT
                ).show()
            },
            onError = {
                val message = if (it is UserError.RequestError) {
                    // Request errors carry their own message to show, and every other error falls
                    // back to the generic string.
                    it.message
                } else {
                    context.getString(R.string.generic_error_lbl)
                }
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
        )

        // This screen's own back stack entry, whatever entry is on top when this runs.
        val chosenPronunciationPlayer = backStackEntry.savedStateHandle
        // Arguments are passed by position, so their order must match the wrapper's parameter
        // order.
        ChoosePronunciationScreenWrapper(
            recipientName,
            locale,
            requestFirstNameOnly,
            callback,
            chosenPronunciationPlayer,
        )

    }

}

// Uses the typed getter on API 33+, falling back to a safe cast on older versions.
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        // The untyped call returns null for a missing key, and the safe cast also yields null when
        // the stored value has another type.
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
