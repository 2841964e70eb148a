package com.valnezo.pnp.ui.home.compose

import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import org.koin.compose.currentKoinScope

import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.home.JourneyRecipientSelectionBus
import com.valnezo.pnp.ui.navigation.AppNavGraphScope

/**
 * Navigation destination for the in-journey recipient picker.
 *
 * The picker has no ViewModel of its own — a selected recipient is handed
 * back through the Koin-provided [JourneyRecipientSelectionBus]. Actions
 * only run while the entry is `RESUMED`. Selection pops the picker via
 * `navigateUp()`; adding a new recipient opens the journey new-recipient
 * form through the typed [CreatePersoComposeFragment] helper.
 */
fun NavGraphBuilder.journeyRecipientPickerDestination(scope: AppNavGraphScope) {
    // The route string must match the one passed to navigateSafe in
    // JourneyRecipientPickerNavigation.
    composable("journeyRecipientPicker") { backStackEntry ->
        val koinScope = currentKoinScope()
        val bus = remember(koinScope) {
            koinScope.get<JourneyRecipientSelectionBus>()
        }
        val navBundle = backStackEntry.getNavBundle()
        // A missing bundle or key yields an empty list rather than null.
        val registered = navBundle?.getLongArray(JourneyRecipientPickerNavigation.ARG_REGISTERED)
            ?.toList()
            ?: emptyList()
        // Without a bundle the form id defaults to 0.
        val formId: Int = navBundle?.getInt(JourneyRecipientPickerNavigation.ARG_JOURNEY_FORM_ID) ?: 0

        val onBack: () -> Unit = remember(scope) {
            { scope.navController.navigateUp() }
        }
        // Taps are ignored unless the entry is RESUMED, so once navigateUp starts, a repeated tap
        // cannot submit or pop a second time.
        val onRecipientSelected = remember(backStackEntry, bus, scope) {
            { id: RecipientId ->
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Submitting before popping hands the id over while this entry is still on the
                    // back stack.
                    bus.submit(id)
                    scope.navController.navigateUp()
                }
            }
        }
        val onAddNewRecipient = remember(backStackEntry, scope, formId) {
            {
                if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    CreatePersoComposeFragment.navigateToJourneyNewRecipient(
                        scope.navController,
                        FormId(formId)
                    )
                }
            }
        }
        JourneyRecipientPickerScreenWrapper(
            registeredIds = registered,
            onBack = onBack,
            onRecipientPicked = onRecipientSelected,
            onCreateRecipient = onAddNewRecipient
        )
    }
}
