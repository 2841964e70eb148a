/*
 * Holds one preseason comment with its author, and tells DiffUtil how to compare two comments.
 */
package com.valnezo.pnp.ui.premium.preseason

import androidx.recyclerview.widget.DiffUtil

data class PreseasonCommentItem (
    val content : String,
    val userName : String
)

class PreseasonCommentItemCallBack : DiffUtil.ItemCallback<PreseasonCommentItem>() {
    /**
     * Two comments with the same user name are treated as one list entry, so a changed text from
     * that user shows as an update.
     */
    override fun areItemsTheSame(oldItem: PreseasonCommentItem, newItem: PreseasonCommentItem): Boolean =
        oldItem.userName == newItem.userName

    override fun areContentsTheSame(oldItem: PreseasonCommentItem, newItem: PreseasonCommentItem): Boolean =
        oldItem == newItem
}
