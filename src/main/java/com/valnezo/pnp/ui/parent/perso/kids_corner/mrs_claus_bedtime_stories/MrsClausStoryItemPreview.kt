/*
 * A card view that inflates its preview layout into itself and, on each bind, fills it from one
 * story item. The bind step loads the image, chooses between the lock badge and the play button,
 * connects the play button to the caller's callback, and picks the play button icon from the audio
 * state. The view keeps no state beyond its binding, so every bind fully sets what is shown.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.mrs_claus_bedtime_stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.PreviewProductItemBinding
import com.valnezo.pnp.ui.setImageUrl

class MrsClausStoryItemPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet?): MaterialCardView(
    context, attrs) {

    /**
     * Passing this card as the parent attaches the inflated layout's views directly inside the
     * card.
     */
    val binding: PreviewProductItemBinding =
        PreviewProductItemBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        imageUrl: ImageUrl,
        isLocked: Boolean,
        item: MrsClausStoriesItem,
        isAudioPlaying: Boolean,
        position: Int,
        onCallPreviewClick: (MrsClausStoriesItem, Int) -> Unit
    ) {
        binding.previewImage.setImageUrl(imageUrl, true)
        binding.lock.isVisible = isLocked
        // Locked items show the lock and hide the play button entirely, so the two never appear
        // together.
        binding.playButton.isGone = isLocked
        // The listener is replaced on every bind, so a reused view reports the item and position
        // it currently shows.
        setAudioClick(item, onCallPreviewClick, position)
        preparePlayButton(isAudioPlaying)
    }

    private fun preparePlayButton(isAudioPlaying: Boolean) {
        // While audio plays, the button shows a stop icon; otherwise it shows the speaker icon.
        when(isAudioPlaying) {
            true -> { binding.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop_button)) }
            false ->{ binding.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_speaker_store)) }
        }
    }

    private fun setAudioClick(
        item: MrsClausStoriesItem,
        onCallPreviewClick: (MrsClausStoriesItem, Int) -> Unit,
        position: Int) {
        binding.playButton.setOnClickListener {
            onCallPreviewClick(item, position)
        }
    }

}
