/*
 * Shows a list of preseason news entries, each with a title, body text and an icon chosen from its
 * NewType. The ListAdapter diffs each submitted list with PreSeasonNewItemCallBack, and every row
 * reuses a view holder that wraps the inflated item binding.
 */
package com.valnezo.pnp.ui.parent.premium

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPreseasonNewBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class PreSeasonNewListAdapter: ListAdapter<PreseasonNewItem, BindingViewHolder<ItemPreseasonNewBinding>>(
    PreSeasonNewItemCallBack()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPreseasonNewBinding> {
        return parent.createBindingViewHolder(ItemPreseasonNewBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPreseasonNewBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        binding.title.setText(item.title)
        binding.content.setText(item.content)

        binding.img.setImageResource(
            when (item.newType) {
                NewType.VIDEO_CALL -> R.drawable.ic_new_video_call
                NewType.GIFT_TAG -> R.drawable.ic_gift_tag
                NewType.LIVE_CALL -> R.drawable.ic_live_call
                NewType.WORLD_CUP -> R.drawable.ic_world_cup
            }
        )
    }
}
