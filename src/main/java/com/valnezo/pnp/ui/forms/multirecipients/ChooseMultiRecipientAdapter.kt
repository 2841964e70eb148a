/*
 * Shows recipients as a checkable list and caps how many may be ticked at once. The fragment
 * supplies a callback and the cap. Each row gets one click listener when its holder is created;
 * the listener flips the checkbox, updates a running count and a set of ticked ids, then reports
 * the id and its new state to the callback. Binding reads that set so recycled rows show the right
 * tick, and shows either the recipient's picture or a tinted placeholder icon.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.ItemMultiRecipientListBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ChooseMultiRecipientAdapter(
    private val onRecipientClicked: (RecipientId, Boolean) -> Unit,
    private val numberRecipientToChoose: Int
) : ListAdapter<MultiRecipientListItem, BindingViewHolder<ItemMultiRecipientListBinding>>(
    MultiRecipientListItemCallBack()
) {

    /**
     * Count of ticked rows, updated on each click rather than derived from checkedRecipientIds; it
     * is compared with numberRecipientToChoose to block further ticks.
     */
    private var numberRecipientsChecked = 0

    /**
     * Recipients ticked in this adapter, used to restore the checkbox state when a holder is rebound.
     */
    private val checkedRecipientIds = mutableSetOf<RecipientId>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMultiRecipientListBinding> {
        val holder = parent.createBindingViewHolder(ItemMultiRecipientListBinding::inflate)
        setupClickListener(holder)
        return holder
    }

    private fun setupClickListener(holder: BindingViewHolder<ItemMultiRecipientListBinding>){
        holder.itemView.setOnClickListener {
            // The holder may be detached, or its item removed, by the time the click arrives, and
            // then there is no item to toggle.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // Ignore new selections once the allowed number of recipients is reached
            if(!holder.binding.checkBox.isChecked && numberRecipientsChecked == numberRecipientToChoose){
                return@setOnClickListener
            }

            // Uses the checkbox state from before the flip, so ticking adds one and unticking
            // subtracts one. With a cap of 2 and two rows ticked, tapping a ticked row drops the
            // count to 1, so another row can then be ticked.
            numberRecipientsChecked = if(holder.binding.checkBox.isChecked) numberRecipientsChecked -1 else numberRecipientsChecked + 1
            holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
            val recipientId = getItem(holder.bindingAdapterPosition).id
            if (holder.binding.checkBox.isChecked) checkedRecipientIds.add(recipientId) else checkedRecipientIds.remove(recipientId)
            onRecipientClicked(recipientId,holder.binding.checkBox.isChecked)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMultiRecipientListBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val item = getItem(position)
        binding.text.text = item.text
        // Holders are reused for other rows, so the tick is reset from the set on every bind
        // instead of keeping the previous item's state.
        binding.checkBox.isChecked = item.id in checkedRecipientIds
        binding.picture.isVisible = item.picture != null
        binding.icon.isVisible = item.picture == null
        binding.creationDate.text = item.creationDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        item.picture?.let{ binding.picture.show(it) } ?: binding.icon.show(R.drawable.ic_person, R.attr.colorSecondary, R.attr.colorOnSecondary)
    }
}
