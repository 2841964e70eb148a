/*
 * Registers the "dynamicFormCompose" screen in a Compose navigation graph and wires it to the
 * app's navigation and shared state. The screen's CreatePersoViewModel.Args are read first from
 * the back stack entry's own arguments, then from pendingNavArgs keyed by the route, and otherwise
 * default to a new recipient with FormId(0). The screen also gets a from_walkup flag and an
 * AnalyticsFacade resolved from Koin. Each screen event is mapped to a navController move, a write
 * or posted event on scope.mainActivityViewModel, or an analytics call. For the two upsell events,
 * the view model's fields are set before the bottom sheet opens.
 */
package com.valnezo.pnp.ui.forms.compose

import android.os.Build
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.pendingNavArgs
import com.valnezo.pnp.ui.main.compose.StartDestination
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationDialogNavigation
import org.koin.compose.currentKoinScope

/**
 * The callbacks built below capture scope, so every navigation and shared-state write goes through
 * its navController and mainActivityViewModel.
 */
fun NavGraphBuilder.createPersoDestination(
    scope: AppNavGraphScope
) {
    // The backStackEntry.destination.route read below evaluates to this string, so pendingNavArgs
    // must be keyed by "dynamicFormCompose" for the second lookup to find anything.
    composable("dynamicFormCompose") { backStackEntry ->
        val context = LocalContext.current

        // Extract args from navigation
        val args = backStackEntry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the class-typed overload is used, which yields null when KEY_ARGS is
                // missing or holds another type. A non-null bundle without KEY_ARGS therefore
                // still falls through to the pendingNavArgs lookup.
                bundle.getSerializable("KEY_ARGS", CreatePersoViewModel.Args::class.java)
            } else {
                // Before API 33 the untyped call is cast with as?, so a wrong type also becomes
                // null instead of throwing.
                @Suppress("DEPRECATION")
                bundle.getSerializable("KEY_ARGS") as? CreatePersoViewModel.Args
            }
        } ?: backStackEntry.destination.route?.let { route ->
            val arguments = pendingNavArgs[route]
            // When nothing is pending for this route, the chain yields null and the NewRecipient
            // fallback below is used.
            if (arguments != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Same API 33 split as for the entry's own arguments, applied to the pending
                    // bundle.
                    arguments.getSerializable("KEY_ARGS", CreatePersoViewModel.Args::class.java)
                } else {
                    // The as? cast keeps a mismatched pending value from throwing, so it ends in
                    // the fallback instead.
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("KEY_ARGS") as? CreatePersoViewModel.Args
                }
            } else null
        }
        ?: CreatePersoViewModel.Args.NewRecipient(formId = FormId(0)) // Fallback

        // The walkup flag comes from this bundle rather than from the Args resolved above.
        val navBundle = getNavBundle(backStackEntry)
        // Bundle.getBoolean already returns false for a missing key, and the elvis covers a null
        // bundle. Either way fromWalkup is false unless the flag was explicitly passed as true.
        val fromWalkup = navBundle?.getBoolean("from_walkup") ?: false
        // The Koin scope is read from the composition, so the facade comes from whatever scope
        // encloses this destination.
        val koinScope = currentKoinScope()
        // The keys are a constant null and koinScope, so the Koin lookup runs again only when the
        // scope changes, not on every recomposition.
        val facade = remember(null, koinScope) { koinScope.get<AnalyticsFacade>() }

        // Build callbacks from navController
        val callbacks = CreatePersoNavigationCallbacks(
            onNavigateBack = { scope.navController.navigateUp() },
            onLoginSuccess = { scope.navController.navigateSafe(route = "loginMethod") },
            onSubscribing = {
                scope.navController.navigateSafe(
                    route = "parentCorner",
                    args = null,
                    navOptionsBuilder = {
                        popUpTo("kidsCorner") {
                            // Inclusive pops kidsCorner itself as well as everything above it
                            // before parentCorner is pushed, so back from parentCorner does not
                            // return into kidsCorner.
                            inclusive = true
                        }
                    },
                )
            },
            onFormCompleted = { videoType ->
                scope.navController.navigateSafe(
                    route = "parentCorner",
                    args = bundleOf("startDestination" to StartDestination.MyPersoList(videoType)),
                    navOptionsBuilder = {
                        popUpTo("parentCorner") {
                            // If a parentCorner entry is already on the back stack, it and
                            // everything above it are popped first. The fresh parentCorner, opened
                            // on MyPersoList for the finished video type, then replaces it rather
                            // than stacking a second copy.
                            inclusive = true
                        }
                    }
                )
            },
            onThankYou = { phoneNumber ->
                scope.navController.navigateSafe(
                    route = "thankYouChpModalDialog",
                    args = bundleOf("key_phone_number" to phoneNumber)
                )
            },
            onTrialOverDialog = {
                scope.navController.navigateSafe(route = "trialOverDialog")
            },
            onUpsellDialog = { widget, scenarioIdRedirection ->
                scope.mainActivityViewModel.scenarioIdRedirection = scenarioIdRedirection
                scope.mainActivityViewModel.inFakeQuestionFlow = true
                UpsellBottomSheetDialogNavigation.navigate(
                    navController = scope.navController,
                    listPnpId = listOf(PnpProductId("SUB03"), PnpProductId("VID01")),
                    storeProductType = StoreProductType.VIDEO,
                    metadata = widget,
                    scenarioId = scenarioIdRedirection
                )
            },
            onUpsell = { pnpProductId, scenarioRedirectionId ->
                scope.mainActivityViewModel.scenarioIdRedirection = scenarioRedirectionId
                scope.mainActivityViewModel.inFakeQuestionFlow = true
                UpsellBottomSheetDialogNavigation.navigate(
                    navController = scope.navController,
                    listPnpId = listOf(pnpProductId),
                    storeProductType = StoreProductType.VIDEO,
                    metadata = "journey_form_widget",
                    scenarioId = scenarioRedirectionId
                )
            },
            onMultiRecipient = { numberOfRecipients, recipients, language ->
                scope.navController.navigateSafe(
                    route = "multiRecipientCompose",
                    args = bundleOf(
                        "number_recipient" to numberOfRecipients,
                        "page_dto" to recipients,
                        "language_form" to language
                    )
                )
            },
            onEditRecipient = { recipient, expectedIndex, recipients, recipientIdEdit, language ->
                scope.navController.navigateSafe(
                    route = "multiRecipientCompose",
                    args = bundleOf(
                        "page_dto" to recipient,
                        "number_recipient" to 1,
                        "edit_recipient" to true,
                        "position" to expectedIndex,
                        "data_for_fill" to recipients,
                        "recipient_id_edit" to recipientIdEdit,
                        "language_form" to language,
                    )
                )
            },
            onPronunciation = { name, language, callbackId ->
                ChoosePronunciationDialogNavigation.navigate(
                    navController = scope.navController,
                    name,
                    language,
                    callbackId,
                )
            },
            onPolicy = { context.openWebPage(it) },
            onNavigateToPlayer = {
                scope.mainActivityViewModel.directToPlayer.postEvent(it)
            },
            onPurchase = {
                scope.mainActivityViewModel.showBundleDialogInMyCreation.postEvent()
            },
            onShowKinderCompleteModal = {
                scope.mainActivityViewModel.showKinderCompleteModal.postEvent()
            },
            onTrackUserTagWithoutDate = {
                scope.mainActivityViewModel.userTagWithoutDate = it
            },
            onTrack = { screenName ->
                facade.logScreenView(
                    screenName = screenName,
                    className = "dynamicFormCompose"
                )
            }
        )

        // This handle belongs to this form's own back stack entry, whatever entry is on top when
        // this runs.
        CreatePersoScreenWrapper(
            args = args,
            fromWalkup = fromWalkup,
            callbacks = callbacks,
            savedStateHandle = backStackEntry.savedStateHandle // Pass the savedStateHandle to the wrapper
        )
    }
}
