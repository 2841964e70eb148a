/*
 * Registers the Kinder landing page as a Compose navigation destination, reachable by its route
 * name and by every URI pattern in DeepLinks.kinderLandingPageLinks. When the destination is
 * shown, it reads three optional arguments from the back stack entry's navigation bundle. It hands
 * them, with the entry's saved state handle, to KinderLandingPageScreenWrapper. Outgoing
 * navigation is supplied as a callbacks object whose lambdas each act on the shared
 * scope.navController.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.ui.common.VideoPlayerDialogNavigation
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.main.MainParentNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.partnership.kinder.KinderCompleteDialogNavigation
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialog

/**
 * Must be called inside a NavGraphBuilder block. The scope's navController is captured by the
 * lambdas and read only when a callback runs, not when the graph is built.
 */
fun NavGraphBuilder.kinderLandingPageDestination(
    scope: AppNavGraphScope,
) {
    // The route string is repeated in isOnCurrentDestination below. Renaming it here without
    // changing that comparison would make the check always return false.
    composable(
        route = "kinderLandingPageFragment",
        deepLinks = DeepLinks.kinderLandingPageLinks.map { navDeepLink { uriPattern = it } },
    ) { backStackEntry ->
        val showBundleScenario = backStackEntry.getNavBundle()?.getBoolean("showBundleScenario") ?: false
        // The ?: false covers only a missing bundle. Bundle.getBoolean already returns false for
        // an absent key, so a missing flag and an explicit false behave the same.
        val fromStore = backStackEntry.getNavBundle()?.getBoolean("fromStore") ?: false
        // Unlike the two flags, locale has no default. It stays null when the bundle is missing or
        // has no "locale" key, because getString returns null for an absent key.
        val locale = backStackEntry.getNavBundle()?.getString("locale")

        // Both form callbacks open "multiRecipientCompose", and the bundle keys decide which mode
        // it runs in. Fill passes the caller's recipient count. Edit fixes number_recipient at 1
        // and adds edit_recipient = true with the position, recipient data and recipient id.
        // isOnCurrentDestination returns false when the controller has no current destination,
        // because the null route never equals the string.
        KinderLandingPageScreenWrapper(
            showBundleScenario = showBundleScenario,
            fromStore = fromStore,
            locale = locale,
            savedStateHandle = backStackEntry.savedStateHandle,
            callbacks = KinderLandingPageNavigationCallbacks(
                navigateUp = { scope.navController.navigateUp() },
                navigateToLoginGraph = {
                    scope.navController.navigateSafe("loginMethod")
                },
                navigateToScenariiForm = { productType ->
                    MainParentNavigation.navigate(
                        navController = scope.navController,
                        productType = productType,
                    )
                },
                navigateToKinderDetails = { persoDetails ->
                    scope.navController.navigateSafe(
                        destinationId = "kinderDetails",
                        args = bundleOf("PERSO_DETAILS" to persoDetails),
                    )
                },
                navigateToAudioScenario = { audioScenarioId, productType ->
                    CreatePersoComposeFragment.navigate(
                        navController = scope.navController,
                        args = CreatePersoViewModel.Args.NewPersoFromScenario(
                            audioScenarioId = audioScenarioId,
                            productType = productType,
                            isCoDesignStandard = false,
                        ),
                    )
                },
                openKinderThanks = {
                    KinderCompleteDialogNavigation.navigate(scope.navController, false, false)
                },
                openVideoPlayer = { videoUri ->
                    VideoPlayerDialogNavigation.navigate(
                        scope.navController,
                        videoUri,
                        null,
                        null,
                        null,
                        true,
                    )
                },
                openPronunciationPicker = { rawValue, language, callbackId ->
                    ChoosePronunciationDialog.navigate(
                        navHostController = scope.navController,
                        rawValue = rawValue,
                        language = language,
                        callbackId = callbackId,
                        withOtherOption = true,
                    )
                },
                isOnCurrentDestination = {
                    scope.navController.currentDestination?.route == "kinderLandingPageFragment"
                },
                navigateToFillForm = { number, pageDto, language ->
                    scope.navController.navigateSafe(
                        destinationId = "multiRecipientCompose",
                        bundleOf(
                            "number_recipient" to number,
                            "page_dto" to pageDto,
                            "language_form" to language,
                        ),
                    )
                },
                navigateToEditForm = { pageDto, position, recipient, recipientId, language ->
                    scope.navController.navigateSafe(
                        destinationId = "multiRecipientCompose",
                        bundleOf(
                            "page_dto" to pageDto,
                            "number_recipient" to 1,
                            "edit_recipient" to true,
                            "position" to position,
                            "data_for_fill" to recipient,
                            "recipient_id_edit" to recipientId,
                            "language_form" to language,
                        ),
                    )
                },
            )
        )
    }
}
