/*
 * Sends each billing purchase success event from the view model to NavigateToVideoStoreAction,
 * using onEachEvent bound to the fragment.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.ui.helpers.onEachEvent

suspend fun observeBillingPurchaseSuccess(fragment: VideoPlayerFragment) {
    fragment.viewModel
            .billingPurchaseSuccess()
            .onEachEvent(fragment, NavigateToVideoStoreAction(fragment))
}
