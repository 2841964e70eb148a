/*
 * Screen state for billing history, where billings starts as Loading until a fetch succeeds.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading

data class BillingHistoryViewState(
    val billings: Loadable<List<BillingHistoryItem>> = Loading
)
