/*
 * Shows email input rows and reports edits and removals to callbacks keyed by row id. updateList
 * splits each EmailItem into diffable metadata for ListAdapter and a parallel email list, which is
 * swapped in only once the diff commits. onBindViewHolder reads both by position. Listeners are
 * attached once per holder and look up the row id when an event fires.
 */
package com.valnezo.pnp.ui.parent.perso.email

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.Email
import com.valnezo.pnp.databinding.ItemEmailInputBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class ShareByEmailAdapter(
    private val onEmailChange: (Int, Email) -> Unit,
    private val onEmailRemove: (Int) -> Unit
) : ListAdapter<ShareByEmailAdapter.EmailItemMetadata, BindingViewHolder<ItemEmailInputBinding>>(ShareByEmailAdapter.ItemCallback) {

    /**
     * Email text is kept out of the metadata, so a change to the text alone never makes DiffUtil
     * rebind a row.
     */
    private var emails: List<String> = listOf()

    private fun setListeners(holder: BindingViewHolder<ItemEmailInputBinding>) {
        // The holder can be rebound, so the id is read at event time
        val currentId = { getItem(holder.adapterPosition).id }

        holder.binding.close.setOnClickListener {
            (it.context as Activity).currentFocus?.clearFocus()
            onEmailRemove(currentId())
        }
        holder.binding.input.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            // This fires on every text change, including the setText in onBindViewHolder, so
            // binding a row also reports its text back through onEmailChange.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onEmailChange(currentId(), Email(s.toString()))
            }
        })
    }

    fun updateList(list: List<EmailItem>) {
        val newEmails = list.map { it.email }
        // Both lists keep the input order and emails is swapped in when the items commit,
        // so emails[position] lines up with getItem(position).
        submitList(list.map { EmailItemMetadata(it.id, it.hint, it.removeVisible) }) {
            emails = newEmails
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemEmailInputBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.inputLayout.hint = holder.itemView.context.getString(item.hint)
        holder.binding.input.setText(emails[position])
        holder.binding.close.visibility = if(item.removeVisible) View.VISIBLE else View.GONE
    }

    /**
     * Listeners are added only when a holder is created, not on each bind, so rebinding a recycled
     * holder does not stack extra TextWatchers.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemEmailInputBinding> =
        createBindingViewHolder(parent, ItemEmailInputBinding::inflate)
            .also { setListeners(it) }

    /**
     * Rows match by id, and their contents are compared on id, hint and remove visibility only.
     * For example, if only row 3's text changes, row 3 gets no update.
     */
    object ItemCallback: DiffUtil.ItemCallback<EmailItemMetadata>() {
        override fun areItemsTheSame(
            oldItem: EmailItemMetadata,
            newItem: EmailItemMetadata
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: EmailItemMetadata,
            newItem: EmailItemMetadata
        ): Boolean = oldItem == newItem

    }

    data class EmailItemMetadata(val id: Int, @StringRes val hint: Int, val removeVisible: Boolean)
}
