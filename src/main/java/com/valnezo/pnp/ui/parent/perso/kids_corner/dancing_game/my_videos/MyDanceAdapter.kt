/*
 * Lists the user's dance videos in a RecyclerView and diffs item lists with MyDanceDiffCallBack.
 * Binding splits each item's date into a day label and an hour label, then tints the stars and
 * shows as many as the item has. While a video is still being made, it shows a creation indicator
 * instead of the play button, and it loads the thumbnail. A row tap passes the item at that
 * position to onClick.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.my_videos

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.databinding.ItemMyDanceVideoBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import java.text.SimpleDateFormat
import java.util.Locale

class MyDanceAdapter(
    private val onClick: (MyDanceVideoItem) -> Unit = {},
) :
    ListAdapter<MyDanceVideoItem, BindingViewHolder<ItemMyDanceVideoBinding>>(MyDanceDiffCallBack()) {

    // The color is a hex string without its leading '#', e.g. "FFD700" becomes "#FFD700".
    // Color.parseColor throws IllegalArgumentException for text it cannot parse.
    private fun applyTint(view: ImageView, color: String) {
        view.setColorFilter(Color.parseColor("#$color"))
    }

    private fun bindProductView(
        binding: ItemMyDanceVideoBinding,
        dayDate: String,
        hourDate: String? = null,
        starsColors: String,
        starsNumber: Int,
        isInCreation: Boolean,
        thumbnail: String?,
    ) {
        binding.dayDate.text = dayDate
        binding.hourDate.text = hourDate

        applyTint(binding.star1, starsColors)
        applyTint(binding.star2, starsColors)
        applyTint(binding.star3, starsColors)
        applyTint(binding.star4, starsColors)
        // Star 1's visibility is never set here. A starsNumber of 3 shows stars 1 to 3 and hides
        // star 4, while 0 or 1 leaves only star 1.
        binding.star2.visibility = if (starsNumber > 1) View.VISIBLE else View.GONE
        binding.star3.visibility = if (starsNumber > 2) View.VISIBLE else View.GONE
        binding.star4.visibility = if (starsNumber > 3) View.VISIBLE else View.GONE

        if (isInCreation) {
            binding.playButton.visibility = View.GONE
            binding.isCreating.visibility = View.VISIBLE
        } else {
            binding.playButton.visibility = View.VISIBLE
            binding.isCreating.visibility = View.GONE
        }
        // A null thumbnail leaves the image view as it was.
        if (thumbnail != null) {
            setImageUrl(
                binding.thumbnail,
                thumbnail
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemMyDanceVideoBinding>, position: Int) {
        val binding = holder.binding
        val product = getItem(position)
        bindProductView(
            dayDate = SimpleDateFormat("MMM. dd,y", Locale.getDefault()).format(product.date),
            hourDate = SimpleDateFormat("HH:mm", Locale.getDefault()).format(product.date),
            binding = binding,
            starsColors = product.starsColors,
            starsNumber =  product.starsNumber,
            isInCreation = product.isInCreation,
            thumbnail = product.thumbnail
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemMyDanceVideoBinding> = createBindingViewHolder(parent, ItemMyDanceVideoBinding::inflate) { position ->
        if (position != RecyclerView.NO_POSITION) {
            val pos = getItem(position)
            onClick(pos)
        }
    }
}
