package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import androidx.recyclerview.widget.DiffUtil

/**
 * A dance is identified by its id; its contents are the JSON it was read from.
 */
internal class DanceStoreDiffCallBack : DiffUtil.ItemCallback<DanceStoreItem>() {
    override fun areItemsTheSame(oldItem: DanceStoreItem, newItem: DanceStoreItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DanceStoreItem, newItem: DanceStoreItem): Boolean =
        oldItem.toString() == newItem.toString() && oldItem.isFree == newItem.isFree
}
