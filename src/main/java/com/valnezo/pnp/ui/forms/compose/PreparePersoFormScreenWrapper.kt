/*
 * Shows a full-screen centered spinner while it decides where to send the user, then hands off
 * through the navigation callbacks. On first composition it asks the view model about login and
 * picks a route from the nullable ids and isCreateNewPerso: back to the parent corner, to creating
 * a perso once the token event arrives, or to editing once the login event arrives. Argument mixes
 * that match no branch, such as a form id without a scenario id when creating, trigger no
 * navigation and leave the spinner showing.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.koin.androidx.compose.koinViewModel

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.PreparePersoFormViewModel
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

@Composable
fun PreparePersoFormScreenWrapper(
    productType: StoreProductType,
    scenarioId: ScenarioId?,
    persoId: PersoId?,
    formId: FormId?,
    isCreateNewPerso: Boolean,
    navigationCallbacks: PreparePersoFormNavigationCallbacks,
    viewModel: PreparePersoFormViewModel = koinViewModel()
) {
    // Read here in composable scope so the event collectors inside the effect coroutine below can
    // be given this screen's lifecycle owner.
    val owner = LocalLifecycleOwner.current
    // Keyed on Unit, both effects run once when the wrapper enters composition and are not
    // restarted if its arguments change.
    LaunchedEffect(Unit) {
        viewModel.isUserLoggedIn()
    }
    LaunchedEffect(Unit) {
        when {
            // Neither id is given, so there is nothing to prepare and the user is sent straight
            // back.
            formId == null && scenarioId == null -> {
                navigationCallbacks.onNavigateToParentCorner()
            }

            isCreateNewPerso && formId == null && scenarioId != null -> {
                // Product data is requested first; navigation then waits for the view model to
                // emit whether creating will consume a token and passes that flag into the create
                // arguments.
                viewModel.getProductData(scenarioId)
                viewModel.willCreatePersoConsumeToken.onEachEvent(owner = owner) { willCreatePersoConsumeToken ->
                    navigationCallbacks.onNavigateToCreatePerso(
                        CreatePersoViewModel.Args.NewPersoFromScenario(
                            scenarioId = scenarioId,
                            productType = productType,
                            willCreatePersoConsumeToken = willCreatePersoConsumeToken
                        )
                    )
                }
            }

            isCreateNewPerso && scenarioId != null && formId != null -> {
                viewModel.getProductData(scenarioId)
                viewModel.willCreatePersoConsumeToken.onEachEvent(owner = owner) { willCreatePersoConsumeToken ->
                    navigationCallbacks.onNavigateToCreatePerso(
                        CreatePersoViewModel.Args.NewPerso(
                            formId = formId,
                            scenarioId = scenarioId,
                            productType = productType,
                            willCreatePersoConsumeToken = willCreatePersoConsumeToken
                        )
                    )
                }
            }

            !isCreateNewPerso && persoId != null && formId != null -> {
                // Editing needs both ids and waits for a login event: logged in opens the editor,
                // otherwise the user goes to the parent corner.
                viewModel.isLoggedIn().onEachEvent(owner = owner) { isLoggedIn ->
                    if (isLoggedIn) {
                        navigationCallbacks.onNavigateToEditPerso(
                            formId,
                            persoId,
                            productType,
                            "en"
                        )
                    } else {
                        navigationCallbacks.onNavigateToParentCorner()
                    }
                }
            }
        }
    }


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        ProgressIndicator()
    }
}

@Composable
@Preview(showBackground = true)
private fun PreparePersoFormScreenPreview() {
    // Renders only an empty theme, since the wrapper itself needs navigation callbacks that have
    // no default.
    PnpTheme { }
}
