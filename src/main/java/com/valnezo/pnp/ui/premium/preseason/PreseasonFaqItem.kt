/*
 * FAQ question-and-answer rows, with a DiffUtil callback that matches rows by question and rebinds
 * them on any change.
 */
package com.valnezo.pnp.ui.premium.preseason

import androidx.recyclerview.widget.DiffUtil

data class PreseasonFaqItem(
    val question: String,
    val answer: String
)

class PreseasonFaqItemCallBack : DiffUtil.ItemCallback<PreseasonFaqItem>() {
    /**
     * An edited question diffs as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: PreseasonFaqItem, newItem: PreseasonFaqItem): Boolean =
        oldItem.question == newItem.question

    override fun areContentsTheSame(oldItem: PreseasonFaqItem, newItem: PreseasonFaqItem): Boolean =
        oldItem == newItem
}
