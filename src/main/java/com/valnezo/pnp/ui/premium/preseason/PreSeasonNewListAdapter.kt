/*
 * Binds "what's new" rows with a title, text and an image looked up in AssetUrls by newType. Rows
 * are diffed with PreSeasonNewItemCallBack.
 */
package com.valnezo.pnp.ui.premium.preseason

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.databinding.ItemPreseasonNewBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class PreSeasonNewListAdapter(private val assetUrls: AssetUrls) : ListAdapter<PreseasonNewItem, BindingViewHolder<ItemPreseasonNewBinding>>(PreSeasonNewItemCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemPreseasonNewBinding> {
        return parent.createBindingViewHolder(ItemPreseasonNewBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPreseasonNewBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.title.text = item.title
        binding.content.text = item.content
        // The image keys do not follow the enum's declared order: GIFT_TAG uses new_1 and
        // VIDEO_CALL uses new_2, although VIDEO_CALL is declared first.
        when (item.newType) {
            NewType.GIFT_TAG -> {
                binding.img.setImageUrl(assetUrls["2023_pre_season_new_1"])
            }
            NewType.VIDEO_CALL -> {
                binding.img.setImageUrl(assetUrls["2023_pre_season_new_2"])
            }
            NewType.LIVE_CALL -> {
                binding.img.setImageUrl(assetUrls["2023_pre_season_new_3"])
            }

            NewType.CUSTOMER -> {
                binding.img.setImageUrl(assetUrls["2023_pre_season_new_4"])
            }
        }
    }
}
