/*
 * Shows recipient rows in a RecyclerView and uses RecipientListItemCallback to diff list updates.
 * Every row shares one layout, and each bind method sets the content and loading sections itself,
 * so a recycled holder does not keep the previous row's visibility. The click listener is attached
 * once per holder at creation. It finds the clicked row only when the click happens and passes
 * that row's recipient id to the constructor callback, or null for the add-new and loading rows.
 */
package com.valnezo.pnp.ui.chooseRecipient

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.ItemRecipientBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class RecipientAdapter(
    private val onRecipientClicked: (RecipientId?) -> Unit
) : ListAdapter<RecipientListItem, BindingViewHolder<ItemRecipientBinding>>(RecipientListItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<ItemRecipientBinding> =
        parent.createBindingViewHolder(ItemRecipientBinding::inflate).also { setupClickListener(it) }

    /**
     * Reads the item at click time rather than capturing it at bind, so the id still matches the
     * row after list updates have moved it.
     */
    private fun setupClickListener(holder: BindingViewHolder<ItemRecipientBinding>) = holder.itemView.setOnClickListener {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is being removed or its position is not yet settled, and in
        // that case the click is ignored.
        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
        val item = getItem(position)
        val id = when (item) {
            RecipientListItem.LoadingIndicator,
            RecipientListItem.AddNew -> null
            is RecipientListItem.Existing -> item.id
        }
        onRecipientClicked(id)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemRecipientBinding>, i: Int) {
        when (val currentItem = getItem(i)) {
            RecipientListItem.LoadingIndicator -> bindLoading(holder.binding)
            RecipientListItem.AddNew -> bindAddNew(holder.binding)
            is RecipientListItem.Existing -> bindExisting(holder.binding, currentItem)
        }
    }

    private fun bindExisting(binding: ItemRecipientBinding, existing: RecipientListItem.Existing) {
        // Both sections are reset explicitly because this holder may last have shown a loading
        // row.
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.text.setText(existing.text)
        // Only one of picture and icon is visible. A picture URL is loaded when present; otherwise
        // a person icon is drawn in the secondary colors.
        binding.picture.visibility = if (existing.picture != null) View.VISIBLE else View.GONE
        binding.icon.visibility = if (existing.picture != null) View.GONE else View.VISIBLE
        if (existing.picture != null) {
            binding.picture.show(existing.picture)
        } else {
            binding.icon.show(R.drawable.ic_person, R.attr.colorSecondary, R.attr.colorOnSecondary)
        }
    }

    private fun bindAddNew(binding: ItemRecipientBinding) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
        binding.text.setText(R.string.creations_new_recipient_btn)
        binding.picture.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE
        binding.icon.show(R.drawable.ic_person_add, R.attr.colorPrimary, R.attr.colorOnPrimary)
    }

    /**
     * Only the section visibility changes here, and the text and images stay as last bound.
     */
    private fun bindLoading(binding: ItemRecipientBinding) {
        binding.contentLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
    }
}
