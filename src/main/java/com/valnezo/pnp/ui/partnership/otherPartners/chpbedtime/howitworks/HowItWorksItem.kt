/*
 * One row's title, optional content text, and image-selecting type.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

import androidx.recyclerview.widget.DiffUtil

data class HowItWorksItem(val title: String, val content: String?, val itemType: ItemType)

class HowItWorksItemCallBack : DiffUtil.ItemCallback<HowItWorksItem>() {
    override fun areItemsTheSame(oldItem: HowItWorksItem, newItem: HowItWorksItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: HowItWorksItem, newItem: HowItWorksItem): Boolean =
        oldItem == newItem
}
