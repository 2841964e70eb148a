/*
 * A RecyclerView adapter that shows one editable email field per row, each with a hint and an
 * optional remove button. Callers push rows through updateList, which diffs only each row's id,
 * hint and remove flag and holds the texts in a separate list that is swapped in once the diff is
 * committed. Typing reports the row's id and new text through onEmailChange, and tapping remove
 * reports the row's id through onEmailRemove.
 */
package com.valnezo.pnp.ui.myCreations.email

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.Email
import com.valnezo.pnp.databinding.ItemEmailInputBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class ShareByEmailAdapter(
    private val onEmailChange: (emailId: Int, email: Email) -> Unit,
    private val onEmailRemove: (emailId: Int) -> Unit,
) : ListAdapter<ShareByEmailAdapter.EmailItemMetadata, BindingViewHolder<ItemEmailInputBinding>>(ItemCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemEmailInputBinding> =
        parent.createBindingViewHolder(ItemEmailInputBinding::inflate).apply { setListeners() }

    private fun BindingViewHolder<ItemEmailInputBinding>.setListeners() {
        binding.close.setOnClickListener {
            // A holder that is not bound to a position, for example while its row is being
            // removed, ignores the tap.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            (binding.close.context as Activity).currentFocus?.clearFocus()
            onEmailRemove(getItem(bindingAdapterPosition).id)
        }
        binding.input.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                // This also fires when onBindViewHolder calls setText, so binding a row reports
                // its text back through onEmailChange.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onEmailChange(getItem(bindingAdapterPosition).id, Email(s!!.toString()))
                }
            },
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemEmailInputBinding>,
        position: Int,
    ) {
        getItem(position).apply {
            holder.binding.inputLayout.hint = holder.itemView.context.getString(hint)
            // The text comes from emails by position rather than from the item, so row 2 shows
            // emails[2].
            holder.binding.input.setText(emails[position])
            holder.binding.close.isVisible = removeVisible
        }
    }

    /**
     * Holds the texts of the last committed list, in row order.
     */
    private var emails: List<String> = emptyList()

    fun updateList(list: List<EmailItem>) {
        // Email text is kept outside the diffed metadata, so an edit that only changes text is not
        // a content change and does not rebind the row while the user types.
        // The texts are swapped in only once the new list is committed, so a bind before that
        // still reads them in the order of the rows it binds.
        val newEmails = list.map { it.email }
        submitList(list.map { EmailItemMetadata(it.id, it.hint, it.removeVisible) }) { emails = newEmails }
    }

    /**
     * updateList leaves hasError at its default of false.
     */
    data class EmailItemMetadata(
        val id: Int,
        @StringRes
        val hint: Int,
        val removeVisible: Boolean,
        val hasError: Boolean = false,
    )

    object ItemCallback : DiffUtil.ItemCallback<EmailItemMetadata>() {
        override fun areItemsTheSame(oldItem: EmailItemMetadata, newItem: EmailItemMetadata): Boolean =
            oldItem.id == newItem.id

        /**
         * Data class equality compares all four fields, so if row id 3 keeps its hint but
         * removeVisible goes from true to false, it is the same item with changed contents and
         * gets rebound.
         */
        override fun areContentsTheSame(oldItem: EmailItemMetadata, newItem: EmailItemMetadata): Boolean =
            oldItem == newItem
    }
}
