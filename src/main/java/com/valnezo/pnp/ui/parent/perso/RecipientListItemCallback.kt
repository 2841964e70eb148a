/*
 * Tells DiffUtil how recipient rows match across list updates. For identity, each singleton kind
 * matches only itself, and Existing rows match by id alone. For contents, Existing rows compare
 * every field through data class equality.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.recyclerview.widget.DiffUtil

class RecipientListItemCallback : DiffUtil.ItemCallback<RecipientListItem>() {
    /**
     * Both nested whens cover every subtype without an else, so adding a subtype stops compilation
     * until it is handled here.
     */
    override fun areItemsTheSame(oldItem: RecipientListItem, newItem: RecipientListItem): Boolean =
        when (oldItem) {
            RecipientListItem.AddNew -> when (newItem) {
                RecipientListItem.AddNew -> true
                is RecipientListItem.Existing -> false
                RecipientListItem.LoadingIndicator -> false
            }
            RecipientListItem.LoadingIndicator -> when (newItem) {
                RecipientListItem.AddNew -> false
                is RecipientListItem.Existing -> false
                RecipientListItem.LoadingIndicator -> true
            }
            is RecipientListItem.Existing -> when (newItem) {
                RecipientListItem.AddNew -> false
                is RecipientListItem.Existing -> oldItem.id == newItem.id
                RecipientListItem.LoadingIndicator -> false
            }
        }

    override fun areContentsTheSame(oldItem: RecipientListItem, newItem: RecipientListItem): Boolean =
        when (oldItem) {
            RecipientListItem.AddNew -> when (newItem) {
                RecipientListItem.AddNew -> true
                is RecipientListItem.Existing -> false
                RecipientListItem.LoadingIndicator -> false
            }
            RecipientListItem.LoadingIndicator -> when (newItem) {
                RecipientListItem.AddNew -> false
                is RecipientListItem.Existing -> false
                RecipientListItem.LoadingIndicator -> true
            }
            is RecipientListItem.Existing -> when (newItem) {
                RecipientListItem.AddNew -> false
                is RecipientListItem.Existing -> oldItem == newItem
                RecipientListItem.LoadingIndicator -> false
            }
        }
}
