/*
 * One billing history row, or with isLoadingView a paging placeholder.
 */
package com.valnezo.pnp.ui.menu.billinghistory

data class BillingHistoryItem(val title: String = "", val price: String = "", val date: String = "", val orderId: String = "", val isLoadingView: Boolean = false)
