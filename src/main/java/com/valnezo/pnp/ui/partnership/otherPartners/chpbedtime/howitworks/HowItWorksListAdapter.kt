/*
 * Renders HowItWorksItem rows, using HowItWorksItemCallBack for diffing. Each row's title and
 * content come from the item, and its image URL is looked up in AssetUrls by the item's type.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.databinding.HowItWorksItemBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class HowItWorksListAdapter(private val assets: AssetUrls) :
    ListAdapter<HowItWorksItem, BindingViewHolder<HowItWorksItemBinding>>(HowItWorksItemCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<HowItWorksItemBinding> {
        // Every row uses the same binding, so viewType is ignored.
        return parent.createBindingViewHolder(
            HowItWorksItemBinding::inflate
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<HowItWorksItemBinding>,
        position: Int
    ) {

        val binding = holder.binding
        val item = getItem(position)
        binding.title.text = item.title
        // A null content is passed straight to the text view.
        binding.content.text = item.content

        // For example, SCHEDULE maps to the key "chp_how_it_works_img_2", and the else branch
        // covers MEET.
        binding.img.setImageUrl(
            when (item.itemType) {
                ItemType.PERSONALIZE -> assets["chp_how_it_works_img_1"]
                ItemType.SCHEDULE -> assets["chp_how_it_works_img_2"]
                else -> assets["chp_how_it_works_img_3"]
            }
        )
    }
}
