/*
 * Registers the "audioPlayerFragment" route on the navigation graph. It reads PersoDetails from
 * the back stack entry's bundle and maps the product type to a store product type, which picks the
 * call-to-action title. It then shows AudioPlayerScreenWrapper inside PnpTheme with an
 * AudioPlayerFacade injected from Koin. The screen's navigation callbacks act only through the
 * scope's navController and mainActivityViewModel.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import android.os.Build
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.navBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.video.AudioPlayerFacade
import org.koin.compose.koinInject

/**
 * The scope is captured by every callback lambda below, so its navController and
 * mainActivityViewModel must outlive this destination.
 */
fun NavGraphBuilder.audioPlayerDestination(
    scope: AppNavGraphScope
) {
    composable(route = "audioPlayerFragment") { navBackStackEntry ->
        val context = LocalContext.current
        // The result is null when navBundle is null, when the key is missing, or when the stored
        // value is not a PersoDetails.
        val persoDetails = navBackStackEntry.navBundle?.let { bundle ->
            // The typed overload of getSerializable only exists from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("PERSO_DETAILS", PersoDetails::class.java)
            } else {
                // The safe cast yields null instead of throwing when the stored value has another
                // type.
                @Suppress("DEPRECATION")
                bundle.getSerializable("PERSO_DETAILS") as? PersoDetails
            }
        }
        // Without details the destination renders no content and performs no navigation.
        if (persoDetails != null) {
            // This is used as an expression with no else branch, so every new PersoProductType
            // value must be mapped here before the code compiles.
            val storeProductType = when (persoDetails.persoProductType) {
                // Four video-like types share one title, so MULTI_DEVICE and DRAFT both yield the
                // same cta as VIDEO.
                PersoProductType.VIDEO,
                PersoProductType.MULTI_DEVICE,
                PersoProductType.MULTI_VIDEO,
                PersoProductType.DRAFT -> StoreProductType.VIDEO

                PersoProductType.CALL -> StoreProductType.CALL
                PersoProductType.VIDEO_CALL -> StoreProductType.VIDEO_CALL
                PersoProductType.STORY -> StoreProductType.STORIES
                PersoProductType.CONVERSATION -> StoreProductType.CONVERSATION
            }

            // The facade is resolved during composition.
            val audioPlayerFacade = koinInject<AudioPlayerFacade>()

            PnpTheme {
                // The schedule-call route receives the perso id, the chosen call type and
                // IS_VERDICT_UPDATE set to false. Delete posts its event on the activity view
                // model before popping back.
                AudioPlayerScreenWrapper(
                    audioPlayerFacade = audioPlayerFacade,
                    callbacks = AudioPlayerNavigationCallbacks(
                        onNavigateUp = { scope.navController.navigateUp() },
                        onNavigateToScheduleCall = { callType: AudioPlayerNavigation.CallType ->
                            scope.navController.navigateSafe(
                                "scheduleCallFragment",
                                bundleOf(
                                    "KEY_PERSO_ID" to persoDetails.persoId,
                                    "KEY_CALL_TYPE" to callType,
                                    "IS_VERDICT_UPDATE" to false
                                )
                            )
                        },
                        onNavigateToEditPerso = { formId, persoLocale ->
                            CreatePersoComposeFragment.navigate(
                                scope.navController,
                                formId,
                                persoDetails.persoId,
                                StoreProductType.CALL,
                                persoLocale
                            )
                        },
                        onDeleteItemAndNavigateBack = {
                            scope.mainActivityViewModel.onDeleteItem.postEvent()
                            scope.navController.navigateUp() // Navigate back after event
                        },
                        onCallScheduled = {
                            scope.mainActivityViewModel.onCallScheduled()
                        }
                    ),
                    persoId = persoDetails.persoId,
                    cta = MyCreationFlowNavigation.getTitle(storeProductType, context)
                )
            }
        }
    }
}
