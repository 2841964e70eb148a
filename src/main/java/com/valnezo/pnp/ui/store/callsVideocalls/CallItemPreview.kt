/*
 * A card that shows one call scenario in the store: its preview image, a lock when it is locked,
 * and a play or stop button. Each bind call rewrites every part of the card (image, lock, button
 * visibility, click handler and icon), so the view shows only the most recent arguments.
 */
package com.valnezo.pnp.ui.store.callsVideocalls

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

class CallItemPreview(context: Context, set: AttributeSet) : MaterialCardView(context, set) {

    val binding = PreviewProductItemBinding.inflate(LayoutInflater.from(context),this)

    fun bind(imageUrl: ImageUrl, locked: Boolean, scenarioId: ScenarioId, isPlaying: Boolean, onCallPreviewClick: (ScenarioId) -> Unit) {
        binding.previewImage.setImageUrl(imageUrl, true)
        // Lock and play button are shown in turns: a locked scenario shows the lock and hides the
        // button, an unlocked one does the reverse.
        binding.lock.isVisible = locked
        binding.playButton.isVisible = !locked
        setAudioClick(scenarioId, onCallPreviewClick)

        preparePlayButton(isPlaying)
    }

    /**
     * A true isPlaying shows the stop icon and false shows the speaker icon, so the button mirrors
     * whether this scenario's audio is playing.
     */
    private fun preparePlayButton(isPlaying: Boolean) {
        if (isPlaying) {
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop_button))
        } else {
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_speaker_store))
        }
    }

    /**
     * Each bind replaces the listener, so a tap reports the scenarioId from the latest bind.
     */
    private fun setAudioClick(scenarioId: ScenarioId, onCallPreviewClick: (ScenarioId) -> Unit) {
        binding.playButton.setOnClickListener {
            onCallPreviewClick(scenarioId)
        }
    }
}
