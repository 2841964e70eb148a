/*
 * On each emitted Unit, posts profile, premium-button and widget update events on the main view
 * model, then refreshes the premium view model's profile, and only after that navigates up.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

private class ProfileRefreshCollector(
    private val mainViewModel: MainActivityViewModel,
    private val viewModel: PremiumViewModel,
    private val onNavigateUp: () -> Unit,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        mainViewModel.updateProfile.postEvent()
        mainViewModel.updatePremiumButton.postEvent()
        mainViewModel.updateWidgets.postEvent()

        viewModel.refreshProfile()
        onNavigateUp()
    }
}
