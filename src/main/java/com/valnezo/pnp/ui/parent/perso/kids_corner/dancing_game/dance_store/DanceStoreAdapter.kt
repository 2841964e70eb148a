/*
 * Binds DanceStoreItem rows into store tiles, with list diffing done by DanceStoreDiffCallBack.
 * Each tile shows a difficulty colour, up to four stars, free and new tags, and a lock overlay
 * when the item is not free and hasAccess is false. Taps go to onCLick.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemStoreDanceBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class DanceStoreAdapter(
    val onCLick: (DanceStoreItem) -> Unit,
    var hasAccess: Boolean,
) :
    ListAdapter<DanceStoreItem, BindingViewHolder<ItemStoreDanceBinding>>(DanceStoreDiffCallBack()) {

    // Hidden stars keep their space in the layout
    private fun ItemStoreDanceBinding.updateStarsNumber(itemStars: Int) {
        // For example, itemStars 2 shows star1 and star2 and hides star3 and star4.
        star1.isInvisible = itemStars == 0
        star2.isInvisible = itemStars <= 1
        star3.isInvisible = itemStars <= 2
        star4.isInvisible = itemStars <= 3
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemStoreDanceBinding>,
        position: Int,
    ) {
        holder.binding.apply {
            val item = getItem(position)

            // The colour is expected without a leading hash, so one is added before parsing. A
            // null or blank value leaves whatever background this recycled view had from an
            // earlier bind.
            if (!item.itemStarsColour.isNullOrBlank()) {
                difficulty.setBackgroundColor(
                    Color.parseColor(
                        String.format(
                            "#%s",
                            item.itemStarsColour
                        )
                    )
                )
            }

            updateStarsNumber(item.itemStars)

            stateTag.isVisible = item.isFree
            isNewTag.isVisible = item.isNew
            overlayGroup.isVisible = !item.isFree && !hasAccess
            // Clears the recycled image first, so a row without a thumbnail does not show the
            // previous item's picture.
            thumbnail.setImageDrawable(null)
            item.thumbnail?.let {
                setImageUrl(thumbnail, it.verticalThumbnail)
            }
            root.setOnClickListener {
                onCLick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemStoreDanceBinding> {
        return parent.createBindingViewHolder(ItemStoreDanceBinding::inflate)
    }
}
