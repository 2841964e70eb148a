/*
 * Binds billing history items into RecyclerView rows, inflating each row through the shared
 * binding view holder helper and diffing list updates with BillingHistoryItemCallBack. Each row
 * shows either a loading placeholder or the item's text fields, switching the visibility of the
 * two views.
 */
package com.valnezo.pnp.ui.menu.billinghistory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemBillingHistoryBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class BillingHistoryAdapter(): ListAdapter<BillingHistoryItem, BindingViewHolder<ItemBillingHistoryBinding>>(BillingHistoryItemCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemBillingHistoryBinding> {
        return parent.createBindingViewHolder(ItemBillingHistoryBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemBillingHistoryBinding>, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Paging placeholder rows show only the loading view, and their text fields are left
            // unbound.
            if(item.isLoadingView) {
                contentView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            } else {
                // Both visibilities are set again because a recycled holder may last have shown a
                // loading row.
                contentView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
                title.setText(item.title)
                price.setText(holder.binding.root.context.getString(R.string.component_billinghistory_information))
                date.setText(item.date)
                orderId.setText(item.orderId)
            }
        }
    }
}
