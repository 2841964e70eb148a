/*
 * Shows a list of recipient rows, each either a loading placeholder, an "add new" entry or an
 * existing recipient, all drawn into one shared row layout. Submitted lists are diffed by
 * RecipientListItemCallback, so only changed rows rebind. Binding picks one of three helpers by
 * item kind. A click listener is attached once per holder at creation; it reads the current item
 * on click and reports its id, or null for rows that are not recipients.
 */
package com.valnezo.pnp.ui.parent.perso

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.ItemRecipientBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class RecipientAdapter(
    private val onRecipientClicked: (recipientId: RecipientId?) -> Unit
) : ListAdapter<RecipientListItem, BindingViewHolder<ItemRecipientBinding>>(
    RecipientListItemCallback()
) {
    /**
     * Holders are recycled across item kinds, so this resets every view that bindExisting or
     * bindLoading may have changed, not just the ones this row needs.
     */
    private fun bindAddNew(binding: ItemRecipientBinding) {
        binding.contentLayout.isVisible = true
        binding.loadingLayout.isVisible = false
        binding.text.setText(R.string.creations_new_recipient_btn)
        binding.picture.isVisible = false
        binding.icon.isVisible = true
        binding.icon.show(
            R.drawable.ic_person_add,
            R.attr.colorPrimary,
            R.attr.colorOnPrimary
        )
    }

    private fun bindExisting(binding: ItemRecipientBinding, item: RecipientListItem.Existing) {
        binding.contentLayout.isVisible = true
        binding.loadingLayout.isVisible = false
        binding.text.text = item.text
        // Picture and icon visibility are exact opposites, so exactly one shows; a null picture
        // falls back to the generic person icon in secondary colors.
        binding.picture.isVisible = item.picture != null
        binding.icon.isVisible = item.picture == null
        if (item.picture != null) {
            binding.picture.show(item.picture)
        } else {
            binding.icon.show(
                R.drawable.ic_person,
                R.attr.colorSecondary,
                R.attr.colorOnSecondary
            )
        }
    }

    private fun bindLoading(binding: ItemRecipientBinding) {
        // Only the two layouts are toggled; the content views keep whatever a previous bind left,
        // hidden under contentLayout.
        binding.contentLayout.isVisible = false
        binding.loadingLayout.isVisible = true
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemRecipientBinding>, position: Int) {
        val item = getItem(position)
        when {
            // LoadingIndicator and AddNew are singleton objects, so equality matches them
            // directly, while Existing needs a type check to reach its fields.
            item == RecipientListItem.LoadingIndicator -> bindLoading(holder.binding)
            item == RecipientListItem.AddNew -> bindAddNew(holder.binding)
            item is RecipientListItem.Existing -> bindExisting(holder.binding, item)
        }
    }

    private fun setupClickListener(holder: BindingViewHolder<ItemRecipientBinding>) {
        holder.itemView.setOnClickListener {
            // The position is NO_POSITION while a row is being removed or awaiting layout;
            // returning early avoids calling getItem with -1.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(holder.adapterPosition)
            val id = when (item) {
                // Both LoadingIndicator and AddNew yield null, so the callback cannot tell them
                // apart by id alone.
                RecipientListItem.LoadingIndicator -> null
                RecipientListItem.AddNew -> null
                is RecipientListItem.Existing -> item.id
            }
            onRecipientClicked(id)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemRecipientBinding> {
        val binding = parent.createBindingViewHolder(ItemRecipientBinding::inflate)
        // The listener is set once per holder rather than on each bind; it looks up the item at
        // click time, so it stays correct after the holder is rebound.
        setupClickListener(binding)
        return binding
    }
}
