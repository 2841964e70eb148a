/*
 * Registers a navigation dialog that reads a message, product name, link, scenario and form from
 * the back stack entry's bundle, then shows RedirectionScreen with four actions. Submit calls
 * GetProductData for the scenario in a coroutine, builds create-perso args, and navigates to the
 * create form when it gets args back. Opening the link leads to one of three places: the parent
 * corner store section, an in-app deep link, or the browser after leaving the dialog. Adding
 * another code sets a result flag on the previous entry before going back, and closing only
 * navigates up.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import android.net.Uri
import android.os.Build
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.main.MainDeepLinkDelegate
import com.valnezo.pnp.ui.menu.redeem.canCreateFromRedeem
import com.valnezo.pnp.ui.menu.redeem.redirectionCreatePersoArgs
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope

fun NavGraphBuilder.redirectionDialogDestination(scope: AppNavGraphScope) {
    dialog("redirectionDialog") { backStackEntry ->
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        val koinScope = currentKoinScope()
        val data = remember(koinScope) { koinScope.get<GetProductData>() }

        val navBundle = backStackEntry.getNavBundle()

        val redirectionLink = navBundle?.getString("redirectionLink")
        val message = navBundle?.getString("message") ?: ""
        val productName = navBundle?.getString("productName") ?: ""
        // API 33 and above use the typed getSerializable, while older versions cast the result. A
        // missing bundle, missing key or wrong type all fall back to ScenarioId(0).
        val scenarioId = navBundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("scenarioId", ScenarioId::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("scenarioId") as? ScenarioId
            }
        } ?: ScenarioId(0)
        // Reads formId the same way as scenarioId, with FormId(0) as the fallback.
        val formId = navBundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("formId", FormId::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("formId") as? FormId
            }
        } ?: FormId(0)
        
        // canCreateFromRedeem decides the submit button for this scenario. The link button shows
        // only when the link is neither null nor blank.
        val showSubmitButton = canCreateFromRedeem(scenarioId)
        val showOpenLinkButton = !redirectionLink.isNullOrBlank()

        // The key list holds every captured value, so the lambda is rebuilt whenever any of them
        // changes instead of keeping stale ones.
        val onSubmit = remember(coroutineScope, data, scenarioId, formId, redirectionLink, productName, scope) {
            {
                coroutineScope.launch {
                    // A null result from data counts as not onboarded.
                    val onboarded = data(scenarioId) ?: false
                    val args = redirectionCreatePersoArgs(
                        formId,
                        scenarioId,
                        redirectionLink,
                        productName,
                        onboarded
                    )
                    // When args is null, nothing happens and the dialog stays open.
                    if (args != null) {
                        navigateToCreatePerso(scope.navController, args)
                    }
                }
                // Returning Unit makes the lambda () -> Unit instead of returning the Job from
                // launch.
                Unit
            }
        }

        val onOpenLink = remember(redirectionLink, scope, context) {
            {
                if (!redirectionLink.isNullOrBlank()) {
                    openRedirectLink(scope, redirectionLink) {
                        context.openWebPage(it)
                    }
                }
                Unit
            }
        }

        val onAddAnother = remember(scope) {
            {
                addAnotherCode(scope.navController)
                Unit
            }
        }
        
        val onClose = remember(scope) {
            {
                scope.navController.navigateUp()
                Unit
            }
        }

        RedirectionScreen(
            message,
            productName,
            showSubmitButton,
            showOpenLinkButton,
            onSubmit,
            onOpenLink,
            onAddAnother,
            onClose
        )
    }
}

private fun openRedirectLink(
    scope: AppNavGraphScope,
    link: String,
    openInBrowser: (String) -> Unit
) {
    // The openCart query parameter goes to createDestination together with the parsed URI.
    val uri = Uri.parse(link)
    val startDestination = MainDeepLinkDelegate().createDestination(
        uri,
        uri.getQueryParameter("openCart")
    )

    // The branch order sets priority. A store destination wins first, then a deep link the graph
    // knows, and otherwise the browser.
    when {
        startDestination != null -> {
            // Show the destination from the parent corner, navigating there if it is not on the back stack
            scope.mainActivityViewModel.showStoreSection.postEvent(startDestination)
            if (!scope.navController.popBackStack("parentCorner", false)) {
                scope.navController.navigateSafe("parentCorner")
            }
        }
        scope.navController.graph.hasDeepLink(uri) -> {
            scope.navController.navigate(uri)
        }
        else -> {
            // The dialog is closed before the link is handed to the browser.
            scope.navController.navigateUp()
            openInBrowser(link)
        }
    }
}

private fun navigateToCreatePerso(
    navController: NavController,
    args: CreatePersoViewModel.Args
) {
    // Only the two listed Args subtypes navigate, each smart-cast to its own type. Any other
    // subtype is ignored.
    when (args) {
        is CreatePersoViewModel.Args.NewPersoFromScenario -> {
            CreatePersoComposeFragment.navigate(navController, args)
        }
        is CreatePersoViewModel.Args.NewPerso -> {
            CreatePersoComposeFragment.navigate(navController, args)
        }
        else -> {}
    }
}

private fun addAnotherCode(navController: NavController) {
    // The flag is written to the previous entry's savedStateHandle before navigateUp, so the
    // screen underneath can read it once it is back on top. If there is no previous entry, the
    // write is skipped.
    navController.previousBackStackEntry?.savedStateHandle?.set("REDIRECTION_DIALOG_RESULTS", true)
    navController.navigateUp()
}
