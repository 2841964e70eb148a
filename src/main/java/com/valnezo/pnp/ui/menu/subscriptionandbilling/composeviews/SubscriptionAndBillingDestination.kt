/*
 * Registers the subscription-and-billing screen in the navigation graph, reachable by its route or
 * by any deep link listed in DeepLinks. Inside the destination it builds navigation callbacks
 * bound to the shared nav controller and the current Context. It then renders the screen wrapper
 * inside PnpTheme.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openPlayStoreSubscriptionsGeneral
import com.valnezo.pnp.ui.menu.subscriptionandbilling.SubscriptionAndBillingNavigationCallbacks
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.subscriptionAndBillingDestination(scope: AppNavGraphScope) {
    // Each URI pattern becomes its own deep link, so an empty list leaves the screen reachable
    // only by route.
    val deepLinkPatterns = DeepLinks.subscriptionAndBillingLinks.map { link ->
        navDeepLink { uriPattern = link }
    }
    composable(
        route = "subscriptionAndBilling",
        deepLinks = deepLinkPatterns
    ) {
        // Read here because the store callback runs outside composition, where LocalContext cannot
        // be read.
        val context = LocalContext.current
        val callbacks = SubscriptionAndBillingNavigationCallbacks(
            onBack = { scope.navController.navigateUp() },
            onNavigateToPremium = { scope.navController.navigateSafe("premiumPageFragment") },
            onOpenStore = { context.openPlayStoreSubscriptionsGeneral() },
            onUpsellClick = { isSuggestedUpgrade ->
                val productIds = if (isSuggestedUpgrade) {
                    // A suggested upgrade passes two product ids to the upsell sheet; otherwise it
                    // passes only one.
                    listOf("AICRDT01", "AICRDT02").map(::PnpProductId)
                } else {
                    listOf("SUB03").map(::PnpProductId)
                }
                UpsellBottomSheetDialogNavigation.navigate(
                    navController = scope.navController,
                    productIds = productIds,
                    storeProductType = StoreProductType.STORIES,
                    mediaId = ""
                )
            }
        )
        PnpTheme {
            SubscriptionAndBillingScreenWrapper(callbacks = callbacks)
        }
    }
}
