/*
 * Holds one billing history row's display strings, and isLoadingView marks a placeholder row.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory

data class BillingHistoryItem(
    val title: String = "",
    val price: String = "",
    val date: String = "",
    val orderId: String = "",
    val isLoadingView: Boolean = false
)
