/*
 * Registers three partner-related dialog destinations on a NavGraphBuilder. Each reads its
 * arguments from the back stack entry's nav bundle and wires the screen's buttons to the
 * navController held by the shared AppNavGraphScope. The partner modal can also be opened through
 * deep links. The scenario-option modal closes itself on register and then opens persona creation,
 * sometimes storing reservation state on the main activity view model first. The thank-you modal
 * can hand off to the kids corner access route.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import android.os.Build
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.navDeepLink
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageNavigation
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModalViewModel
import com.valnezo.pnp.ui.themes.PnpTheme
import org.koin.compose.viewmodel.koinViewModel

fun NavGraphBuilder.partnerModalDialogDestination(scope: AppNavGraphScope) {
    dialog("partnerModalDialog",
        deepLinks = DeepLinks.partnerModalDialogLinks.map {
            navDeepLink {
                uriPattern = it
            }
        }) { navBackStackEntry ->
        val partnerName = navBackStackEntry.getNavBundle()?.getString("partnerType") ?: ""

        // Throws IllegalStateException with this message when no owner is provided, so the view
        // model is always scoped to the owner current at this point rather than to the activity.
        val parentViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val partnerModalViewModel = koinViewModel<PartnerModalViewModel>(
            viewModelStoreOwner = parentViewModelStoreOwner,
        )
        // Both buttons only pop this dialog, so postponing and registering behave the same here.
        val partnerModalCallbacks = PartnerModalCallbacks(
            postponeClicked = {
                scope.navController.navigateUp()
            },
            registerClicked = {
                scope.navController.navigateUp()
            },
        )
        PartnerModalScreen(
            partnerName = partnerName,
            viewModel = partnerModalViewModel,
            partnerModalCallbacks = partnerModalCallbacks,
        )
    }
}

fun NavGraphBuilder.partnerScenarioOptionModalDialogDestination(scope: AppNavGraphScope) {
    dialog("partnerScenarioOptionModalDialog") { navBackStackEntry ->
        val partnerName = navBackStackEntry.getNavBundle()?.getString("partner") ?: ""
        // From SDK 33 the typed getSerializable overload is used; older versions use the
        // deprecated overload with a safe cast, which yields null on a type mismatch. If the
        // bundle is missing, the result is also null.
        val storeProductType = navBackStackEntry.getNavBundle()?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("storeProductType", StoreProductType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("storeProductType") as? StoreProductType
            }
        }
        val chpType = navBackStackEntry.getNavBundle()?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("ChpPageType", PartnerLandingPageNavigation.ChpPageType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("ChpPageType") as? PartnerLandingPageNavigation.ChpPageType
            }
        }
        // A missing reservation id becomes an empty string, which may later be stored for a
        // CHP_CALL.
        val reservationId =
            navBackStackEntry.getNavBundle()?.getString("reservationId") ?: ""
        // Scoped to the activity, so every destination that asks the activity for this view model
        // shares one instance.
        val partnerLandingPageViewModel =
            koinViewModel<PartnerLandingPageViewModel>(viewModelStoreOwner = scope.activity)
        val partnerScenarioOptionModalCallbacks = PartnerScenarioOptionModalCallbacks(
            postponeClicked = {
                scope.navController.navigateUp()
            },
            registerClicked = {
                scope.navController.navigateUp()
                if (chpType == PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP) {
                    // No flow assignation in Chp Walkup, so switch to Flow Creation
                    CreatePersoComposeFragment.navigate(scope.navController, it.formId, null)
                } else {
                    // flow assignation
                    if (chpType == PartnerLandingPageNavigation.ChpPageType.CHP_CALL) {
                        // Only CHP_CALL sets these. Any other non-walkup value, including a null
                        // chpType, goes straight to NewPersoFromScenario without touching the main
                        // activity view model.
                        scope.mainActivityViewModel.shouldAssignOrderId = true
                        scope.mainActivityViewModel.chpReservationId = reservationId
                    }
                    // The modal has already been popped, so the back stack holds the form in place
                    // of the dialog; the third argument is always false from this path.
                    CreatePersoComposeFragment.navigate(
                        scope.navController,
                        CreatePersoViewModel.Args.NewPersoFromScenario(
                            it.scenarioId, it.productType, false
                        )
                    )
                }
            },
        )
        PartnerScenarioOptionModalScreen(
            partnerName = partnerName, chpType = chpType, storeProductType = storeProductType,
            viewModel = partnerLandingPageViewModel,
            callbacks = partnerScenarioOptionModalCallbacks
        )
    }
}

fun NavGraphBuilder.thankYouChpModalDialogDestination(scope: AppNavGraphScope) {
    dialog("thankYouChpModalDialog") { navBackStackEntry ->
        val phoneNumber = navBackStackEntry.getNavBundle()?.getString("key_phone_number")

        PnpTheme {
            ChpWalkupThankYouScreen(
                phoneNumber = phoneNumber,
                navigateUp = { scope.navController.navigateUp() },
                navigateToKidsZoneAccess = {
                    scope.navController.navigateUp()
                    scope.navController.navigateSafe("kidsCornerAccess")
                }
            )
        }
    }
}
