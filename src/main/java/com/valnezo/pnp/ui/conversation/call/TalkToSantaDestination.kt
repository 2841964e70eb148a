/*
 * Registers the "talkToSanta" destination, reachable by route or by any URI in
 * DeepLinks.talkToSantaLinks. When the entry's nav bundle holds a PersoId, it resolves the entry
 * point from the bundle and builds a ConversationViewModel through Koin from both values. It then
 * shows ConversationScreenWrapper, whose three callbacks all go back with navigateUp. With no
 * bundle or no PersoId, nothing is drawn.
 */
package com.valnezo.pnp.ui.conversation.call

import android.os.Build
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.analytics.tts.TtsEntryPoint
import com.valnezo.pnp.ui.helpers.navBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

internal fun NavGraphBuilder.talkToSantaDestination(scope: AppNavGraphScope) {

    composable(
        route = "talkToSanta",
        deepLinks = DeepLinks.talkToSantaLinks.map { uri ->
            navDeepLink {
                uriPattern = uri
            }
        },
    ) { backStackEntry ->
        backStackEntry.navBundle?.let { bundle ->
            // The typed getSerializable overload only exists from API 33 on
            val persoId = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("KEY_PERSO_ID", PersoId::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("KEY_PERSO_ID") as? PersoId
            }
            persoId?.let { id ->
                val entryPointName = bundle.getString("KEY_ENTRY_POINT")
                // A missing or unmatched name falls back to DEEP_LINK; for example, "FOO" matches
                // no entry and yields DEEP_LINK.
                val entryPoint = entryPointName?.let { name ->
                    TtsEntryPoint.entries.find { it.name == name }
                } ?: TtsEntryPoint.DEEP_LINK

                // Koin parameters are positional, with id first and entryPoint second.
                val viewModel: ConversationViewModel =
                    koinViewModel { parametersOf(id, entryPoint) }


                ConversationScreenWrapper(
                    viewModel = viewModel, callbacks = ConversationNavigationCallbacks(
                        onClickSubscription = {
                            scope.navController.navigateUp()

                        }, onCompletedPromo = {

                            scope.navController.navigateUp()
                        }, onBack = {

                            scope.navController.navigateUp()

                        }
                    )
                )


            }
        }

    }


}
