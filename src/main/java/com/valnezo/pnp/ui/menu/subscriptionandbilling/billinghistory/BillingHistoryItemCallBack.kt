package com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory

import androidx.recyclerview.widget.DiffUtil

/**
 * An order is identified by its id; the loading row (no id) matches only another loading row.
 */
class BillingHistoryItemCallBack : DiffUtil.ItemCallback<BillingHistoryItem>() {
    override fun areItemsTheSame(oldItem: BillingHistoryItem, newItem: BillingHistoryItem): Boolean =
        oldItem.orderId == newItem.orderId

    override fun areContentsTheSame(oldItem: BillingHistoryItem, newItem: BillingHistoryItem): Boolean =
        oldItem == newItem
}
