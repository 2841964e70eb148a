/*
 * Registers the "player" route in the navigation graph and shows the video player for one
 * creation. It first recovers a PersoDetails from the back stack entry's arguments, or else from
 * pendingNavArgs keyed by the route. It then derives a player type, a video flag and a screen
 * title from the creation's product type. Each player action is wired to a callback that navigates
 * elsewhere through scope.navController. A pending call request is observed on this entry's saved
 * state handle and removed when the video closes.
 */
package com.valnezo.pnp.ui.player.compose

import android.os.Build
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.common.VideoPlayerDialogNavigation
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.pendingNavArgs
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailNavigation
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.partnership.kinder.KinderCompleteDialogNavigation
import com.valnezo.pnp.ui.partnership.kinder.KinderModalDialogNavigation
import com.valnezo.pnp.ui.player.DisclaimerModaleNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.premium.passRequired.PassRequiredNavigation
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallNavigation
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.video.PlayerType

/**
 * Called while the graph is being built; scope supplies the navController and
 * mainActivityViewModel that every callback below shares.
 */
fun NavGraphBuilder.playerDestination(scope: AppNavGraphScope) {
    composable(route = "player") { backStackEntry ->
        val context = LocalContext.current

        // The fallback after the elvis runs when the arguments bundle is null or holds no
        // PersoDetails under "PERSO_DETAILS", because either case makes the first let yield null.
        val persoDetails = backStackEntry.arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(
                    "PERSO_DETAILS",
                    PersoDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("PERSO_DETAILS") as? PersoDetails
            }
        } ?: backStackEntry.destination.route?.let { route ->
            pendingNavArgs[route]?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(
                        "PERSO_DETAILS",
                        PersoDetails::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("PERSO_DETAILS") as? PersoDetails
                }
            }
        }
        // With no details from either source, the composable returns early and draws nothing for
        // this entry.
        val persoDetailsSafe = persoDetails ?: return@composable

        // The when has no else, so adding a PersoProductType value won't compile until it is
        // mapped here; CALL, CONVERSATION and DRAFT all reuse the plain VIDEO player.
        val type = when (persoDetailsSafe.persoProductType) {
            PersoProductType.VIDEO -> PlayerType.VIDEO
            PersoProductType.MULTI_VIDEO -> PlayerType.MULTI_VIDEO
            PersoProductType.VIDEO_CALL -> PlayerType.VIDEO_CALL
            PersoProductType.MULTI_DEVICE -> PlayerType.MULTI_DEVICE
            PersoProductType.STORY -> PlayerType.AI_STORY
            PersoProductType.CALL,
            PersoProductType.CONVERSATION,
            PersoProductType.DRAFT -> PlayerType.VIDEO

        }
        // True only for VIDEO itself, so a DRAFT gets type PlayerType.VIDEO but isVideo false, and
        // MULTI_VIDEO is false as well.
        val isVideo = persoDetailsSafe.persoProductType == PersoProductType.VIDEO

        // Chosen separately from the player type, only to pick the title; for example MULTI_DEVICE
        // plays with PlayerType.MULTI_DEVICE but is titled as StoreProductType.VIDEO.
        val productType = when (persoDetailsSafe.persoProductType) {
            PersoProductType.STORY -> StoreProductType.STORIES
            PersoProductType.CALL -> StoreProductType.CALL
            PersoProductType.VIDEO, PersoProductType.MULTI_VIDEO,
            PersoProductType.MULTI_DEVICE,
            PersoProductType.DRAFT -> StoreProductType.VIDEO
            PersoProductType.VIDEO_CALL -> StoreProductType.VIDEO_CALL
            PersoProductType.CONVERSATION -> StoreProductType.CONVERSATION
        }
        val title = MyCreationFlowNavigation.getTitle(productType, context)

        // onClose writes its result into the previous entry's savedStateHandle under
        // "OPEN_VIDEO_DETAILS_FOR_RESULTS" before calling navigateUp, because after popping,
        // previousBackStackEntry would point at a different entry. onDelete pops first and then
        // posts onDeleteItem on the shared view model. onUpsell resolves its button label from
        // context when invoked.
        val callbacks = VideoPlayerNavigationCallbacks(
            onClose = { result ->
                scope.navController.previousBackStackEntry?.savedStateHandle?.set(
                    "OPEN_VIDEO_DETAILS_FOR_RESULTS",
                    result
                )
                scope.navController.navigateUp()
            },
            onKidsCorner = {
                KidsCornerNavigator().navigate(
                    access = it
                ) { navigationRoute ->
                    scope.navController.navigateSafe(navigationRoute)
                }
            },
            onPlaceCall = { persoId ->
                ScheduleCallNavigation.navigate(
                    scope.navController,
                    AudioPlayerNavigation.CallType.PLACE_CALL,
                    persoId,
                    true
                )
            },
            onReaction = { persoId, type ->
                ReactionRecorderPreparingNavigation.navigate(scope.navController, persoId, type)
            },
            onKinderModal = {
                KinderModalDialogNavigation.navigate(scope.navController, false, true)
            },
            onPremium = {
                scope.navController.navigateSafe("premiumPageFragment")
            },
            onPassRequired = { lock, enum ->
                PassRequiredNavigation.navigate(scope.navController, lock, enum)
            },

            onCreatePerso = { formId, persoId, productType, locale ->
                CreatePersoComposeFragment.navigate(
                    scope.navController,
                    formId,
                    persoId,
                    productType,
                    locale
                )
            },
            onCallRequest = {

            },
            onUpsell = { products, scenarioId ->
                val button = context.getString(R.string.features_yes_upgrade_lbl)

                UpsellBottomSheetDialogNavigation.navigate(
                    scope.navController,
                    products,
                    title = R.string.all_video_mobile_btn,
                    scenarioId = scenarioId,
                    positiveButton = button,
                )
            },
            onDelete = {
                scope.navController.navigateUp()
                scope.mainActivityViewModel.onDeleteItem.postEvent()
            },
            onShareByEmail = { persoId, scenarioId, shareSurface ->
                ShareByEmailNavigation.navigate(
                    scope.navController,
                    persoId,
                    scenarioId,
                    shareSurface,
                )
            },
            onDisclaimer = { playerFeatureType, persoProductType ->
                DisclaimerModaleNavigation.navigate(
                    scope.navController,
                    playerFeatureType,
                    persoProductType
                )
            },
            onKinderComplete = {
                KinderCompleteDialogNavigation.navigate(scope.navController, false)
            },
            onVideoUrl = {
                VideoPlayerDialogNavigation.navigate(scope.navController, VideoUrl(it), null, null, null)
            }

        )

        // Starts as null and turns into a PendingCallRequestDto once something sets
        // "VERDICT_UPDATE_CALL" on this entry's saved state handle. The library collects it only
        // while the lifecycle is at least STARTED, and each new value recomposes the screen.
        val verdictUpdateCall = backStackEntry.savedStateHandle.getStateFlow<PendingCallRequestDto?>(
            key = "VERDICT_UPDATE_CALL",
            initialValue = null
        ).collectAsStateWithLifecycle()

        // onVideoClosed removes the stored "VERDICT_UPDATE_CALL" value from the handle, so the
        // call request is not left in saved state after the video closes. The current value of
        // verdictUpdateCall is passed to the screen on each recomposition.
        PnpTheme {
            VideoPlayerScreenWrapper(
                persoId = persoDetailsSafe.persoId,
                scenarioId = persoDetailsSafe.scenarioId,
                type = type,
                isVideo = isVideo,
                title = title,
                callbacks = callbacks,
                mainActivityViewModel = scope.mainActivityViewModel,
                onVideoClosed = { backStackEntry.savedStateHandle.remove<Any>(key = "VERDICT_UPDATE_CALL") },
                verdictUpdateCall = verdictUpdateCall.value
            )
        }
    }
}
