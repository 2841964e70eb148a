/*
 * Registers the recipients screen as a navigation destination reachable by its route or by any
 * pattern in DeepLinks.recipientsLinks. It wires the screen's callbacks to the nav controller and
 * main activity view model held by the scope, remembering each lambda keyed on scope so it keeps
 * its identity across recompositions.
 */
package com.valnezo.pnp.ui.menu.recipients.compose

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.menu.recipients.RecipientItem
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks

fun NavGraphBuilder.recipientsDestination(scope: AppNavGraphScope) {
    composable(
        route = "recipientsFragment",
        deepLinks = DeepLinks.recipientsLinks.map {
            // Each pattern string becomes one deep link.
            navDeepLink { uriPattern = it }
        }
    ) {
        val onNavigateUp: () -> Unit = remember(scope) { { scope.navController.navigateUp() } }
        val onNavigateToCreatePerso = remember(scope) {
            { recipient: RecipientItem ->
                CreatePersoComposeFragment.navigate(
                    scope.navController, recipient.formId, recipient.id
                )
            }
        }
        // The recipient id argument is ignored, so a new recipient always opens the creation
        // screen with a null id.
        val onNavigateToNewRecipient = remember(scope) {
            { formId: FormId, _: RecipientId? ->
                CreatePersoComposeFragment.navigate(
                    scope.navController, formId, null
                )
            }
        }
        // Removal only notifies the view model and does not navigate.
        val onRecipientRemoved = remember(scope) { { scope.mainActivityViewModel.onRecipientRemove() } }
        // Deep-link handling is a no-op here.
        val onHandleDeepLink = remember { { } }
        RecipientsScreenWrapper(
            callbacks = RecipientsNavigationCallbacks(
                onNavigateUp = onNavigateUp,
                onNavigateToCreatePerso = onNavigateToCreatePerso,
                onNavigateToNewRecipient = onNavigateToNewRecipient,
                onRecipientRemoved = onRecipientRemoved,
                onHandleDeepLink = onHandleDeepLink,
            )
        )
    }
}
