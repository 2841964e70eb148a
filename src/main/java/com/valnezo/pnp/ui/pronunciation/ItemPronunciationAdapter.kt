/*
 * Shows pronunciation entries in a RecyclerView list, each row with a name, a play/stop button and
 * a "use this" button. Click listeners are attached once per view holder and look up the row
 * through bindingAdapterPosition at click time, so they stay correct as holders are recycled and
 * rebound. The shared audio player and currentPlayingPosition link play clicks to the icon that
 * onBindViewHolder picks. Rows flagged as the chosen alternative get a dropdown arrow and a
 * borderless ripple, and clicks on their name go to onAlternativeClick.
 */
package com.valnezo.pnp.ui.pronunciation

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.databinding.ItemPronunciationBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.helpers.resourceFromAttribute

class ItemPronunciationAdapter(private val audioPlayer: AndroidAudioPlayer,
                               private val onAlternativeClick: () -> Unit,
                               private val onUseItClick: (Pronunciation) -> Unit,
                               private val onPlayClick: () -> Unit,
                               private val fromDrawer: Boolean? = false) :
    ListAdapter<ItemPronunciation, BindingViewHolder<ItemPronunciationBinding>>(ItemCallback) {

    /**
     * Adapter position of the row that owns playback, or -1 when no row does; a play click sets it
     * and playback completion resets it.
     */
    internal var currentPlayingPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemPronunciationBinding> {
        val parent = parent.createBindingViewHolder(ItemPronunciationBinding::inflate)
        parent.setListeners()
        return parent
    }

    private fun BindingViewHolder<ItemPronunciationBinding>.setListeners() {
        binding.pronunciation.setOnClickListener {
            // A holder being removed or not yet laid out reports NO_POSITION, and getItem would
            // fail on it.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (getItem(bindingAdapterPosition).isChosenAlternativeItem) onAlternativeClick()
        }

        binding.play.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // Only the owning row reacts while playback is owned: with row 2 playing, tapping
                // row 4 does nothing, while tapping row 2 again stops it.
                if (currentPlayingPosition == -1 || currentPlayingPosition == bindingAdapterPosition) {
                    currentPlayingPosition = bindingAdapterPosition

                    if (audioPlayer.isAudioPlaying()) {
                        audioPlayer.reset()
                        binding.play.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.btn_speaker))
                    } else {
                        audioPlayer.play(getItem(bindingAdapterPosition).audio)
                        binding.play.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.btn_stop))
                        onPlayClick()
                    }

                    // Registered again on every accepted play click, so completion restores the
                    // speaker icon of the row that started playback and frees ownership.
                    audioPlayer.setOnCompletionListener {
                        binding.play.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.btn_speaker))
                        currentPlayingPosition = -1
                    }
                }
            }
        }

        binding.useThis.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(bindingAdapterPosition)
            onUseItClick(item.dto)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPronunciationBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.apply {

            val background = if (item.isChosenAlternativeItem) {
                root.context.resourceFromAttribute(android.R.attr.selectableItemBackgroundBorderless)
            } else {
                // Zero as a resource id clears any ripple left on a recycled holder.
                0
            }

            // A null fromDrawer keeps the button visible; only true hides it.
            useThis.isVisible = fromDrawer != true
            pronunciationLayout.setBackgroundResource(background)
            pronunciation.setText(item.name)
            val dropdownDrawable = if (item.isChosenAlternativeItem) R.drawable.ic_down_arrow else 0
            pronunciation.setCompoundDrawablesWithIntrinsicBounds(0, 0, dropdownDrawable, 0)
            // Both checks are needed so a rebound row shows stop only while its own audio is
            // actually playing.
            val playDrawable = if (position == currentPlayingPosition && audioPlayer.isAudioPlaying()) R.drawable.btn_stop else R.drawable.btn_speaker
            play.setImageDrawable(ContextCompat.getDrawable(root.context, playDrawable))
        }
    }

    object ItemCallback : DiffUtil.ItemCallback<ItemPronunciation>() {
        override fun areItemsTheSame(oldItem: ItemPronunciation, newItem: ItemPronunciation): Boolean {
            // Any two chosen-alternative items match even with different codes, so changing the
            // chosen pronunciation updates that row in place.
            return (oldItem.isChosenAlternativeItem && newItem.isChosenAlternativeItem) || oldItem.code == newItem.code
        }

        /**
         * Data class equality compares both the dto and the chosen flag.
         */
        override fun areContentsTheSame(oldItem: ItemPronunciation, newItem: ItemPronunciation): Boolean =
            oldItem == newItem
    }
}
