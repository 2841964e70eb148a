/*
 * Shows recorded dance videos as RecyclerView rows, one per MyDanceVideoItem, with list changes
 * diffed by MyDanceDiffCallBack. Creating a row wires a click to the item at the holder's current
 * position. Binding splits the item's date into day and time strings, then passes them with the
 * star, status and thumbnail fields to bindProductView, which fills the views. Star colors arrive
 * as a hex string with no leading "#".
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.databinding.ItemMyDanceVideoBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import java.text.SimpleDateFormat
import java.util.Locale

class MyDanceAdapter(
    private val onClick: (MyDanceVideoItem) -> Unit = {},
    private val assetUrls: AssetUrls,
) : ListAdapter<MyDanceVideoItem,
        BindingViewHolder<ItemMyDanceVideoBinding>>(MyDanceDiffCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemMyDanceVideoBinding> {
        // Position -1 (RecyclerView.NO_POSITION) is ignored, so a click on a row being removed
        // never calls getItem with an invalid index.
        return parent.createBindingViewHolder(
            ItemMyDanceVideoBinding::inflate
        ) { position -> if (position != -1) onClick(getItem(position)) }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMyDanceVideoBinding>,
        i: Int,
    ) {
        val binding = holder.binding
        val item = getItem(i)
        // Both formatters use the device locale and are built on every bind; the second gives
        // 24-hour time.
        val day = SimpleDateFormat("MMM. dd,y", Locale.getDefault()).format(item.date)
        val hour = SimpleDateFormat("HH:mm", Locale.getDefault()).format(item.date)

        bindProductView(
            binding = binding,
            dayDate = day,
            hourDate = hour,
            starsColors = item.starsColors,
            starsNumber = item.starsNumber,
            isInCreation = item.isInCreation,
            thumbnail = item.thumbnail
        )
    }

    private fun bindProductView(
        binding: ItemMyDanceVideoBinding,
        dayDate: String,
        hourDate: String? = null,
        starsColors: String,
        starsNumber: Int,
        isInCreation: Boolean,
        thumbnail: String?,
    ) = with(binding) {
        this.dayDate.text = dayDate
        this.hourDate.text = hourDate
        star1.applyTint(starsColors)
        star2.applyTint(starsColors)
        star3.applyTint(starsColors)
        star4.applyTint(starsColors)
        // star1 is always shown, so a starsNumber of 0 or less still shows one star; 3 shows star1
        // to star3.
        this.star2.isVisible = starsNumber > 1
        this.star3.isVisible = starsNumber > 2
        this.star4.isVisible = starsNumber > 3
        this.playButton.isVisible = !isInCreation
        this.isCreating.isVisible = isInCreation

        // A null thumbnail falls back to the asset URL stored under "dance_background_unlock".
        if (thumbnail == null) this.thumbnail.setImageUrl(assetUrls.get("dance_background_unlock"))
        else this.thumbnail.setImageUrl(thumbnail)
    }

    private fun ImageView.applyTint(starsColors: String) {
        // Color.parseColor throws IllegalArgumentException unless the string is six or eight hex
        // digits.
        setColorFilter(Color.parseColor("#$starsColors"))
    }
}
