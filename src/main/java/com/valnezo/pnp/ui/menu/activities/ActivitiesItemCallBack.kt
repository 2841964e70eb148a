package com.valnezo.pnp.ui.menu.activities

import androidx.recyclerview.widget.DiffUtil

/**
 * An activity is identified by the file it downloads; its name and thumbnail are its contents.
 */
class ActivitiesItemCallBack : DiffUtil.ItemCallback<ActivitiesItem>() {
    override fun areItemsTheSame(oldItem: ActivitiesItem, newItem: ActivitiesItem): Boolean =
        oldItem.fileUrl == newItem.fileUrl

    override fun areContentsTheSame(oldItem: ActivitiesItem, newItem: ActivitiesItem): Boolean =
        oldItem.name == newItem.name && oldItem.thumbnailRef == newItem.thumbnailRef
}
