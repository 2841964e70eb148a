/*
 * Tells DiffUtil how to compare two story lists: rows are matched by name, then redrawn only if
 * their preview-playing flag differs.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

import androidx.recyclerview.widget.DiffUtil

class MrsClausStoriesDiffCallback : DiffUtil.ItemCallback<MrsClausStoriesItem>() {
    override fun areItemsTheSame(
        oldItem: MrsClausStoriesItem,
        newItem: MrsClausStoriesItem,
    ): Boolean =
        oldItem.name == newItem.name

    /**
     * Only the flag is compared, because DiffUtil calls this only after areItemsTheSame has
     * already matched the names.
     */
    override fun areContentsTheSame(
        oldItem: MrsClausStoriesItem,
        newItem: MrsClausStoriesItem,
    ): Boolean =
        oldItem.isCallPreviewPlaying == newItem.isCallPreviewPlaying
}
