/*
 * Screen state whose billing list stays Loading until a fetch fills it.
 */
package com.valnezo.pnp.ui.menu.billinghistory

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading

data class BillingHistoryViewState(
    val billings: Loadable<List<BillingHistoryItem>> = Loading,
)
