package com.valnezo.pnp.ui.forms.multirecipients

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Shared by the recipient pickers of the multi-recipient form (MultiRecipientListItem and
 * MultiRecipient rows): both are data classes, so rows compare by equality.
 */
class MultiRecipientListItemCallBack<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
