/*
 * Registers the upsell bottom sheet as a navigation dialog route. Each argument is read from the
 * back stack entry's bundle, with a default when the bundle or key is absent, and passed to
 * UpsellBottomSheetView through UpsellBottomSheetViewArgs. Callbacks map to the nav controller,
 * the browser and the video player dialog. A remembered canClosePage flag links them: once an
 * order link opens the browser, a later payment success no longer closes the dialog.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.common.VideoPlayerDialogNavigation
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.openInBrowser
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme
import java.io.Serializable

fun NavGraphBuilder.upsellBottomSheetDialogDestination(
    scope: AppNavGraphScope,
) {
    dialog("upsellBottomSheetDialog") { navBackStackEntry: NavBackStackEntry ->
        val context = LocalContext.current
        // The stored value is cast unchecked to List<PnpProductId>, so the element type is not
        // checked here; a missing bundle or key, or a value that is not a List, gives an empty
        // list. API 33 and later use the class-typed getSerializable, older ones the deprecated
        // untyped call.
        @Suppress("UNCHECKED_CAST")
        val productIds =
            navBackStackEntry.getNavBundle()?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("KEY_PNP_PRODUCT_IDS", Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("KEY_PNP_PRODUCT_IDS")
                }
            } as? List<PnpProductId>
                ?: emptyList()
        val scenarioId =
            navBackStackEntry.getNavBundle()?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("KEY_SCENARIO_ID", ScenarioId::class.java)
                } else {
                    // The older path casts with as?, so a value of another type gives null rather
                    // than throwing.
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("KEY_SCENARIO_ID") as? ScenarioId
                }
            }
        // getBoolean yields false for a missing key, matching the default used when there is no
        // bundle.
        val fromPrivileges = navBackStackEntry.getNavBundle()?.getBoolean(
            "SHOW_TITLE"
        ) ?: false
        // The args overloads write a ScenarioId under this key, the others an Int. Null when there
        // is no bundle or the key is missing.
        val scenarioIdRedirection =
            navBackStackEntry.getNavBundle()?.let { bundle ->
                @Suppress("DEPRECATION")
                when (val redirection = bundle.get("SCENARIO_REDIRECTION_ID")) {
                    is ScenarioId -> redirection
                    is Int -> ScenarioId(redirection)
                    else -> null
                }
            }
        // Null when absent; no default is substituted.
        val origin = navBackStackEntry.getNavBundle()?.getString(
            "ORIGIN"
        )
        // Remembered so the flag survives recomposition; it starts true, letting payment success
        // close the dialog until an order link is opened.
        val canClosePage = remember {
            mutableStateOf(true)
        }

        PnpTheme {
            // navigateToVideo wraps the string in VideoUrl and opens the video player dialog with
            // VideoType.VIDEO; onClose and a permitted payment success both pop back with
            // navigateUp.
            UpsellBottomSheetView(
                onClose = {
                    scope.navController.navigateUp()
                },
                upsellBottomSheetViewArgs = UpsellBottomSheetViewArgs(
                    productIds = productIds,
                    scenarioId = scenarioId,
                    fromPrivileges = fromPrivileges,
                    scenarioIdRedirection = scenarioIdRedirection,
                    origin = origin
                ),
                onOrderClick = {
                    canClosePage.value = false
                    context.openInBrowser(it)
                },
                onPaymentSuccess = {
                    if (canClosePage.value)
                        scope.navController.navigateUp()
                },
                navigateToVideo = {
                    VideoPlayerDialogNavigation.navigate(
                        scope.navController, VideoUrl(it), null, VideoType.VIDEO, null, false
                    )
                },
                viewModel = scope.mainActivityViewModel,
            )
        }
    }
}
