/*
 * On each non-null emission, opens the disclaimer modal and then clears
 * billingRepository.onCartOpened; null emissions leave both untouched.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.billing.BillingRepository
import kotlinx.coroutines.flow.FlowCollector

internal class DisclaimerNavigationCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
    private val billingRepository: BillingRepository,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            wrapperCallbacks.navigateToDisclaimerModal()
            billingRepository.onCartOpened.clear()
        }
    }
}
