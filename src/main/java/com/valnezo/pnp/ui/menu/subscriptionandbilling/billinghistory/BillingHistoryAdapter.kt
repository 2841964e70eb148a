/*
 * Renders billing history rows in a RecyclerView, with ListAdapter diffing list updates through
 * BillingHistoryItemCallBack. Each row shows either a loading placeholder or its content, chosen
 * by the item's isLoadingView flag.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemBillingHistoryBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class BillingHistoryAdapter : ListAdapter<BillingHistoryItem, BindingViewHolder<ItemBillingHistoryBinding>>(
    BillingHistoryItemCallBack()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemBillingHistoryBinding> {
        return parent.createBindingViewHolder(ItemBillingHistoryBinding::inflate)
    }

    /**
     * Both visibility flags are set on every bind because holders are recycled, so a holder last
     * used for a loading row would otherwise keep its content hidden.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemBillingHistoryBinding>, position: Int): Unit = holder.binding.run {
        val item = getItem(position)
        if (item.isLoadingView) {
            contentView.isVisible = false
            loadingView.isVisible = true
            // Loading rows stop here and leave the text views as the previous item left them.
            return@run
        }

        contentView.isVisible = true
        loadingView.isVisible = false

        title.text = item.title
        price.text = root.context.getString(R.string.component_billinghistory_information)
        date.text = item.date
        orderId.text =  item.orderId
    }

}
