/*
 * Registers a dialog destination that reads the video detail arguments from the back stack entry's
 * bundle and, when both a scenario id and a folder id are present, shows the video details bottom
 * sheet inside the app theme. Each callback passed to the sheet navigates through the scope's nav
 * controller: to upsell, creation form, Kinder landing page, back, journey update or creation
 * details. The journey update and details callbacks rely on the optional journey action argument
 * and do nothing when it is absent.
 */
package com.valnezo.pnp.ui.store.videoDetails

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.partnership.kinder.compose.KinderLandingPageComposeFragmentNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.PnpTheme
import java.io.Serializable

// Reads a Serializable argument with the typed API on API 33+, falling back to a safe cast below it
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        // Reified T supplies the class literal that the typed overload needs to check the stored
        // value's type.
        getSerializable(key, T::class.java)
    } else {
        // The safe cast turns both a missing key and a value of another type into null instead of
        // throwing.
        getSerializable(key) as? T
    }

/**
 * The scope supplies the nav controller used by every callback and the main activity view model
 * handed to the sheet.
 */
fun NavGraphBuilder.videoDetailsDialogDestination(scope: AppNavGraphScope) {
    dialog(
        route = "videoDetailsDialog",
    ) {
        // Each argument is read through a fresh getNavBundle call; if that returns null, every
        // nullable argument becomes null.
        val scenarioId = it.getNavBundle()?.getSerializableCompat<ScenarioId>("SCENARIO_ID")
        val folderId = it.getNavBundle()?.getString("FOLDER_ID")
        // A missing or mistyped STORE_TYPE falls back to VIDEO, so the action flow is never null.
        val type = it.getNavBundle()?.getSerializableCompat<StoreProductType>("STORE_TYPE") ?: StoreProductType.VIDEO
        val openDetailsClick = it.getNavBundle()?.getSerializableCompat<StoreItem.OnClick.OpenDetails>("GROUP_CARD_ON_CLICK")
        val themeId = it.getNavBundle()?.getString("THEME_ID")
        val journeyAction = it.getNavBundle()?.getSerializableCompat<JourneyStepAction>("JOURNEY_ACTION")

        // Without a scenario id the dialog composes no content at all.
        if (scenarioId != null) {
            PnpTheme {
                // A scenario id without a folder id still applies the theme but shows nothing
                // inside it.
                if (folderId != null) {
                    // The create perso callback only navigates for NewPerso and
                    // NewPersoFromScenario; any other Args variant is silently ignored.
                    VideoDetailsBottomSheetView(
                        bottomSheetArgs = VideoDetailsBottomSheetViewArgs(
                            scenarioId = scenarioId,
                            folderId = folderId,
                            actionFlow = type,
                            openDetailsOnClick = openDetailsClick,
                            themeId = themeId,
                            journeyAction = journeyAction,
                        ),
                        onNavigateToUpsell = { args -> UpsellBottomSheetDialogNavigation.navigate(scope.navController, args) },
                        navigateToCreatePerso = { createPersoArgs ->
                            when (createPersoArgs) {
                                is CreatePersoViewModel.Args.NewPerso -> CreatePersoComposeFragment.navigate(scope.navController, createPersoArgs)
                                is CreatePersoViewModel.Args.NewPersoFromScenario -> CreatePersoComposeFragment.navigate(scope.navController, createPersoArgs)
                                else -> {}
                            }
                        },
                        navigateToKinder = { fromStickerAction -> KinderLandingPageComposeFragmentNavigation.navigate(scope.navController, fromStickerAction) },
                        navigateBack = { scope.navController.navigateUp() },
                        updateJourney = {
                            if (journeyAction != null) {
                                // Raw form and recipient values from the journey action are
                                // wrapped in their id types, while journey id and prefill pass
                                // through unchanged.
                                CreatePersoComposeFragment.navigate(
                                    scope.navController,
                                    CreatePersoViewModel.Args.UpdateJourney(
                                        formId = FormId(journeyAction.formId),
                                        recipientId = RecipientId(journeyAction.recipientId),
                                        journeyId = journeyAction.journeyId,
                                        prefill = journeyAction.prefill,
                                    ),
                                    )
                            }
                        },
                        onOpenDetails = {
                            if (journeyAction != null) {
                                // The perso id comes from the journey action's personalizable item
                                // id, while the scenario id is the one read from this route's
                                // arguments.
                                MyCreationFlowNavigation.openDetails(
                                    scope.navController, PersoDetails(
                                        persoId = PersoId(journeyAction.personalizableItemId),
                                        scenarioId = scenarioId,
                                        persoType = journeyAction.persoType
                                    )
                                )
                            }
                        },
                        mainActivityViewModel = scope.mainActivityViewModel,
                    )
                }

            }
        }
    }
}
