/*
 * Binds pre-season bonus rows with a title, an optional content line and an image chosen from
 * AssetUrls by the item's bonusType. One isBlackFriday flag, fixed at construction, applies to
 * every row. Diffing goes through PreseasonBonusItemCallBack, which matches rows by title.
 */
package com.valnezo.pnp.ui.premium.preseason

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.databinding.ItemPreseasonBonusesListBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class PreSeasonBonusListAdapter(private val isBlackFriday: Boolean,
                                private val assets: AssetUrls) : ListAdapter<PreseasonBonusItem, BindingViewHolder<ItemPreseasonBonusesListBinding>>(PreseasonBonusItemCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemPreseasonBonusesListBinding> {
        return parent.createBindingViewHolder(ItemPreseasonBonusesListBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPreseasonBonusesListBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.bonusTitle.text = item.title
        binding.bonusContent.text = item.content

        // The flag is set per adapter, so the content line is hidden on every row in Black Friday
        // mode, whatever its text.
        binding.bonusContent.visibility = if(isBlackFriday) View.GONE else View.VISIBLE

        // Only bonusType drives the image; blackFridayBonusType is not read here.
        when (item.bonusType) {
            BonusType.FIRST_NAME -> {
                binding.bonusImg.setImageUrl(assets["2023_pre_season_limited_1"])
            }
            BonusType.NICE_LIST -> {
                binding.bonusImg.setImageUrl(assets["2023_pre_season_limited_2"])
            }
            BonusType.EXTRA_SURPRISE -> {
                binding.bonusImg.setImageUrl(assets["2023_pre_season_limited_3"])
            }
            else -> {
                // A null bonusType lands here and gets the same image as FIRST_NAME.
                binding.bonusImg.setImageUrl(assets["2023_pre_season_limited_1"])
            }
        }
    }
}
