/*
 * Handles each purchase-completed signal from a Unit flow by posting events to the main view
 * model, then refreshing the premium profile, and only then closing the screen through navigateUp.
 */
package com.valnezo.pnp.ui.premium.passModal

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.premiumPage.PremiumViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseCompletedCollector(
    private val mainViewModel: MainActivityViewModel,
    private val scenarioRedirectionId: ScenarioId?,
    private val viewModel: PremiumViewModel,
    private val navigateUp: () -> Unit
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (mainViewModel.inFakeQuestionFlow) {
            // A null redirection scenario id is sent as 0.
            mainViewModel.reloadFormWithNewId.postEvent(
                scenarioRedirectionId?.value ?: 0
            )
        }
        mainViewModel.updateNamesAfterPurchase.postEvent()
        viewModel.refreshProfile()
        navigateUp()
    }
}
