/*
 * Renders PreSeasonItem rows in a RecyclerView using two layouts. getItemViewType returns a layout
 * resource ID for the item's type, onCreateViewHolder inflates the matching binding from that ID,
 * and onBindViewHolder casts the holder's binding back by the same type. These three mappings must
 * stay in step, or the cast fails. ListAdapter diffs each submitted list with
 * PreSeasonItemDiffCallback.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPreSeasonGroupBinding
import com.valnezo.pnp.databinding.ItemPreSeasonProductBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType.GROUP
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType.PRODUCT
import com.valnezo.pnp.ui.setImageUrl

class PreSeasonListAdapter :
    ListAdapter<PreSeasonItem, BindingViewHolder<*>>(PreSeasonItemDiffCallback()) {

    /**
     * Using the layout ID as the view type lets onCreateViewHolder map it straight to an inflater.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        GROUP -> R.layout.item_pre_season_group
        PRODUCT -> R.layout.item_pre_season_product
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val context = holder.binding.root.context
        val item = getItem(position)

        when (item.type) {
            GROUP -> {
                val binding = holder.binding as ItemPreSeasonGroupBinding
                if (item.shouldGreyOut) binding.backgroundToGrey.visibility = View.VISIBLE
                binding.groupName.text = context.getString(item.title)
                binding.groupName.setBackgroundResource(item.getTagBackground())
                val horizontalPadding =
                    context.resources.getDimensionPixelSize(R.dimen.space_top_items_list)
                val verticalPadding =
                    context.resources.getDimensionPixelSize(R.dimen.padding_small)
                // Padding is set after the tag background because setBackgroundResource can
                // replace the view's padding with the drawable's own.
                binding.groupName.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
            PRODUCT -> {
                val binding = holder.binding as ItemPreSeasonProductBinding
                if (item.shouldGreyOut) binding.root.setBackgroundResource(R.color.grey)
                binding.label.text = context.getString(item.title)
                // Product items must carry a message; a null message throws here.
                binding.message.text = context.getString(item.message!!)
                binding.image.setImageUrl(item.imageUrl)
            }
        }
    }

    /**
     * Any view type other than the two layout IDs fails fast with an error.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> = when (viewType) {
        R.layout.item_pre_season_group -> parent.createBindingViewHolder(ItemPreSeasonGroupBinding::inflate)
        R.layout.item_pre_season_product -> parent.createBindingViewHolder(ItemPreSeasonProductBinding::inflate)
        else -> error("Unknown view type $viewType")
    }

    /**
     * Maps a group's title resource to its tag background; titles other than the basic and
     * new-season labels get the light grey background.
     */
    private fun PreSeasonItem.getTagBackground(): Int = when (title) {
        R.string.preseason_basic_lbl -> R.drawable.bg_gold_rounded
        R.string.preseason_newseason_lbl -> R.drawable.bg_blue_rounded
        else -> R.drawable.bg_light_grey_rounded
    }
}
