/*
 * Binds dance store entries to item rows: difficulty colour, up to four stars, free and new tags,
 * a locked overlay and a thumbnail. Taps pass the bound dance to onCLick. List updates are diffed
 * with DanceStoreDiffCallBack.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemStoreDanceBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

/**
 * hasAccess is read at bind time, so rows that are already bound keep their overlay until they are
 * bound again.
 */
class DanceStoreAdapter(
    val onCLick: (dance: DanceStoreItem) -> Unit,
    var hasAccess: Boolean

) : ListAdapter<DanceStoreItem, BindingViewHolder<ItemStoreDanceBinding>>(DanceStoreDiffCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<ItemStoreDanceBinding> {
        return parent.createBindingViewHolder(ItemStoreDanceBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemStoreDanceBinding>, position: Int
    ) {
        holder.binding.apply {
            val dance = getItem(position)
            // The colour is stored without its leading hash. A null or blank value leaves the
            // background unchanged, and Color.parseColor throws on a malformed value.
            if (!dance.itemStarsColour.isNullOrBlank()) {
                difficulty.setBackgroundColor(Color.parseColor("#" + dance.itemStarsColour))
            }
            updateStarsNumber(this, dance.itemStars)
            stateTag.isVisible = dance.isFree
            isNewTag.isVisible = dance.isNew
            // The overlay shows only for paid dances without access; for example, isFree false and
            // hasAccess false shows it.
            overlayGroup.isVisible = !dance.isFree && !hasAccess
            thumbnail.apply {
                // Cleared first so a recycled row shows no earlier image while loading or when
                // thumbnail is null.
                setImageDrawable(null)
                dance.thumbnail?.let { setImageUrl(it.verticalThumbnail) }

            }
            root.setOnClickListener {
                onCLick(dance)
            }
        }
    }

    /**
     * For n of 2 to 4, star n is hidden when stars is below n, and star1 is hidden only at 0. For
     * example, stars=2 shows the first two stars, and values above 4 show all four.
     */
    private fun updateStarsNumber(binding: ItemStoreDanceBinding, stars: Int) {
        binding.run {
            star1.isInvisible = stars == 0
            star2.isInvisible = stars <= 1
            star3.isInvisible = stars <= 2
            star4.isInvisible = stars <= 3
        }
    }
}
