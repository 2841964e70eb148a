/*
 * A card view that shows one story preview: its image, a lock icon when locked, and a play button
 * whose icon and click depend on the playback state. bind must be called for each item. It sets
 * the image and visibility, wires the click to report this item and its position to the caller,
 * then picks the play or stop icon.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.PreviewProductItemBinding
import com.valnezo.pnp.ui.setImageUrl

class MrsClausStoryItemPreview(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * Inflates the layout's views into this card itself.
     */
    val binding = PreviewProductItemBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        imageUrl: ImageUrl,
        isLocked: Boolean,
        item: MrsClausStoriesItem,
        isPlaying: Boolean,
        currentItemPos: Int,
        onCallPreviewClick: (callPreviewAudio: MrsClausStoriesItem, pos: Int) -> Unit
    ) {
        binding.previewImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.previewImage.setImageUrl(imageUrl)
        binding.lock.isVisible = isLocked
        // A locked item hides the play button entirely, so it cannot be clicked, and isGone frees
        // its layout space.
        binding.playButton.isGone = isLocked
        setAudioClick(item, onCallPreviewClick, currentItemPos)
        preparePlayButton(isPlaying)
    }

    private fun preparePlayButton(isPlaying: Boolean) {
        if (isPlaying)
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop_button))
        else
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_speaker_store))
    }

    private fun setAudioClick(
        item: MrsClausStoriesItem,
        onCallPreviewClick: (callPreviewAudio: MrsClausStoriesItem, pos: Int) -> Unit,
        currentItemPos: Int
    ) {
        // Each bind replaces the previous listener, so a reused card reports only its latest item
        // and position.
        binding.playButton.setOnClickListener {
            onCallPreviewClick.invoke(item, currentItemPos)
        }
    }
}
