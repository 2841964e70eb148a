package com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos

import androidx.recyclerview.widget.DiffUtil

/**
 * A recorded dance is identified by its video file; a change in any field (e.g. isInCreation) rebinds it.
 */
internal class MyDanceDiffCallBack : DiffUtil.ItemCallback<MyDanceVideoItem>() {
    override fun areItemsTheSame(oldItem: MyDanceVideoItem, newItem: MyDanceVideoItem): Boolean =
        oldItem.videoUrl == newItem.videoUrl

    override fun areContentsTheSame(oldItem: MyDanceVideoItem, newItem: MyDanceVideoItem): Boolean =
        oldItem == newItem
}
