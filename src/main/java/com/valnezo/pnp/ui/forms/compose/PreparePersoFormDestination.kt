/*
 * Registers the screen that prepares a new or edited perso as a navigation destination, reachable
 * by route or by deep link. Arguments are read from the nav bundle and parsed into typed ids. They
 * are passed with a set of navigation callbacks to the themed screen wrapper, which calls back to
 * go to the parent corner or to the create or edit form.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.themes.PnpTheme

fun NavGraphBuilder.prepareNewPersoDestination(scope: AppNavGraphScope) {
    // Each pattern from DeepLinks becomes its own deep link, so any of them opens this
    // destination.
    val links = DeepLinks.prepareNewPersoLinks.map {
        navDeepLink {
            uriPattern = it
        }
    }

    composable(route = "prepareNewPersoFragment", deepLinks = links) {
        // Unknown product types fall back to a video call
        fun getStoreProductType(type: String): StoreProductType = when (type) {
            "video" -> StoreProductType.VIDEO
            "call" -> StoreProductType.CALL
            else -> StoreProductType.VIDEO_CALL
        }

        val navBundle = it.getNavBundle()
        // A missing persoType defaults to "video" and so to VIDEO, while an unrecognised value
        // such as "chat" gives VIDEO_CALL.
        val productType =
            getStoreProductType(navBundle?.getString("persoType") ?: "video")
        // Only the exact value "c" marks creation; a missing bundle or any other action gives
        // false.
        val isCreate = it.getNavBundle()?.getString("action") == "c"
        // An id that is absent or not numeric, for example "abc", becomes null rather than
        // throwing.
        val formId =
            it.getNavBundle()?.getString("formId")?.toIntOrNull()?.let { FormId(it) }
        val scenarioId =
            it.getNavBundle()?.getString("scenarioId")?.toIntOrNull()?.let { ScenarioId(it) }
        val persoId =
            it.getNavBundle()?.getString("persoItemId")?.toLongOrNull()?.let { PersoId(it) }

        // Only the two new-perso Args variants lead anywhere; any other Args value is ignored.
        val callbacks = PreparePersoFormNavigationCallbacks(
            onNavigateToParentCorner = {
                scope.navController.navigateSafe("parentCorner", null) {
                    // Pops the back stack up to and including an existing parentCorner entry, so
                    // returning there leaves only one copy.
                    popUpTo("parentCorner") {
                        inclusive = true
                    }
                }
            },
            onNavigateToCreatePerso = { args ->
                when (args) {
                    is CreatePersoViewModel.Args.NewPerso -> CreatePersoComposeFragment.navigate(
                        scope.navController,
                        args
                    )

                    is CreatePersoViewModel.Args.NewPersoFromScenario -> CreatePersoComposeFragment.navigate(
                        scope.navController,
                        args
                    )

                    else -> {}
                }
            },
            onNavigateToEditPerso = { formId, persoId, paymentProductType, locale ->
                CreatePersoComposeFragment.navigate(
                    scope.navController,
                    formId,
                    persoId,
                    paymentProductType,
                    locale,
                )
            }
        )

        PnpTheme {
            PreparePersoFormScreenWrapper(
                productType = productType,
                scenarioId = scenarioId,
                persoId = persoId,
                formId = formId,
                isCreateNewPerso = isCreate,
                navigationCallbacks = callbacks
            )
        }
    }
}
