/*
 * Tells DiffUtil how recipient rows match across list updates. Rows of different kinds never
 * match. AddNew and LoadingIndicator each match only themselves. Existing rows count as the same
 * row when their ids are equal. They count as unchanged only when every field is equal, including
 * text, picture and isGroup.
 */
package com.valnezo.pnp.ui.chooseRecipient

import androidx.recyclerview.widget.DiffUtil

class RecipientListItemCallback : DiffUtil.ItemCallback<RecipientListItem>() {
    /**
     * Example: if recipient A is renamed, A still matches itself here, so its row stays in place
     * and is rebound instead of being removed and inserted.
     */
    override fun areItemsTheSame(oldItem: RecipientListItem, newItem: RecipientListItem) =
        when (oldItem) {
            RecipientListItem.AddNew -> when (newItem) {
                RecipientListItem.AddNew -> true
                is RecipientListItem.Existing,
                RecipientListItem.LoadingIndicator -> false
            }

            is RecipientListItem.Existing -> when (newItem) {
                is RecipientListItem.Existing -> oldItem.id == newItem.id
                RecipientListItem.AddNew,
                RecipientListItem.LoadingIndicator -> false
            }

            RecipientListItem.LoadingIndicator -> when (newItem) {
                RecipientListItem.LoadingIndicator -> true
                is RecipientListItem.Existing,
                RecipientListItem.AddNew -> false
            }
        }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. For two Existing rows with
     * the same id, a changed name or picture returns false, and that row is rebound.
     */
    override fun areContentsTheSame(oldItem: RecipientListItem, newItem: RecipientListItem) =
        when (oldItem) {
            RecipientListItem.AddNew -> when (newItem) {
                RecipientListItem.AddNew -> true
                is RecipientListItem.Existing,
                RecipientListItem.LoadingIndicator -> false
            }

            is RecipientListItem.Existing -> when (newItem) {
                is RecipientListItem.Existing -> oldItem == newItem
                RecipientListItem.AddNew,
                RecipientListItem.LoadingIndicator -> false
            }

            RecipientListItem.LoadingIndicator -> when (newItem) {
                RecipientListItem.LoadingIndicator -> true
                is RecipientListItem.Existing,
                RecipientListItem.AddNew -> false
            }
        }
}
