/*
 * Shows a card that previews one call scenario and is filled through bind. bind loads the preview
 * image and shows either a lock icon or a play button, depending on isLocked. It also connects the
 * play button to a callback that receives the scenario id, and sets the button icon to stop or
 * speaker based on isPlaying.
 */
package com.valnezo.pnp.ui.parent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.PreviewProductItemBinding
import com.valnezo.pnp.ui.setImageUrl

class CallItemPreview constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {
    /**
     * Uses the two-argument inflate with this card as the parent, so the layout's views are added
     * directly into the card.
     */
    val binding: PreviewProductItemBinding = PreviewProductItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private fun preparePlayButton(isPlaying: Boolean) = when (isPlaying) {
        true -> binding.playButton.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_stop_button
            )
        )
        false -> binding.playButton.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_speaker_store
            )
        )
    }

    private fun setAudioClick(scenarioId: ScenarioId, onCallPreviewClick: (ScenarioId) -> Unit) {
        binding.playButton.setOnClickListener {
            onCallPreviewClick(scenarioId)
        }
    }

    fun bind(
        imageUrl: ImageUrl,
        isLocked: Boolean,
        scenarioId: ScenarioId,
        isPlaying: Boolean,
        onCallPreviewClick: (ScenarioId) -> Unit,
    ) {
        binding.previewImage.setImageUrl(
            imageUrl,
            true
        )
        // The lock icon and the play button are never shown together, so a locked preview offers
        // no playback.
        binding.lock.isVisible = isLocked
        binding.playButton.isVisible = !isLocked
        // A new listener replaces the previous one, so a view that is bound again reports only its
        // current scenario id.
        setAudioClick(scenarioId, onCallPreviewClick)
        preparePlayButton(isPlaying)
    }

}
