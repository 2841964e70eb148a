/*
 * A RecyclerView list adapter showing one row per recipient with that recipient's name as its
 * text, and reporting row taps by position.
 */
package com.valnezo.pnp.ui.forms.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.MultiRecipient
import com.valnezo.pnp.databinding.ItemFormMultiRecipientBinding
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientListItemCallBack
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class MultiRecipientAdapter(
    private val onClick: (Int) -> Unit,
) : ListAdapter<MultiRecipient, BindingViewHolder<ItemFormMultiRecipientBinding>>(
    MultiRecipientListItemCallBack()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemFormMultiRecipientBinding> {
        // The click listener is attached once, when the holder is created, instead of on every
        // bind.
        return createBindingViewHolder(parent, ItemFormMultiRecipientBinding::inflate).also {
            setupClickListener(it)
        }
    }

    private fun setupClickListener(holder: BindingViewHolder<ItemFormMultiRecipientBinding>) {
        // The position is read when the tap happens, not when the holder is made, so it follows
        // items that moved after later list updates.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemFormMultiRecipientBinding>, position: Int) {
        with(holder.binding) {
            with(getItem(position)) {
                // The row's root view is itself the text view and holds only the name.
                root.text = recipientName
            }
        }
    }

}
