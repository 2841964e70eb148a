package com.valnezo.pnp.ui.parent.perso.kids_corner.mrs_claus_bedtime_stories

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentMrsClausBedtimeStoriesBinding
import com.valnezo.pnp.ui.AndroidAudioPlayer
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons.MrsClausStoriesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Plays one story preview at a time. lastPosition is the row last tapped and is cleared when
 * playback ends.
 */
class MrsClausStoriesFragment: BaseTrackableFragment(R.layout.fragment_mrs_claus_bedtime_stories) {

    private val binding by binding(FragmentMrsClausBedtimeStoriesBinding::bind)
    private val model by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MrsClausStoriesViewModel>() }
    private var lastPosition: Int? = null
    private val audioPlayer = AndroidAudioPlayer()

    internal val adapter = MrsClausStoriesAdapter(::playAudio)
    private val itemList: ArrayList<MrsClausStoriesItem> = arrayListOf()

    /**
     * 1) Stop current preview.
     * 2) Start next preview view and set it's image button.
     * 3) play next preview.
     */
    private fun playAudio(item: MrsClausStoriesItem, position: Int) {
        // Stop the previous preview first, so only one story plays at once.
        lastPosition?.let {
            itemList[it].isCallPreviewPlaying = false
            audioPlayer.stop()
        }

        // Tapping the row that is already playing only stops it.
        if (lastPosition != position) { // Play a story that is not the current one.
            itemList[position].isCallPreviewPlaying = true
            audioPlayer.play(AudioUrl(item.sound))
        }

        // A copy holding the same items is submitted and the items are changed in place, so the
        // diff finds no change. The notify calls redraw the rows.
        adapter.submitList(itemList.toList()) {
            // lastPosition still holds the previous row here, because it is only updated on the
            // next line.
            lastPosition?.let { adapter.notifyItemChanged(it) }
            adapter.notifyItemChanged(position)
            lastPosition = if (itemList[position].isCallPreviewPlaying) position else null
        }
    }

    internal fun render(state: MrsClausStoriesViewState) {
        binding.loadingView.isVisible = state.isLoading
        // itemList holds the same items as the state, so adapter positions index into it and flag
        // changes reach the shown rows.
        itemList.clear()
        itemList.addAll(state.itemList)
        adapter.submitList(state.itemList)
    }

    private fun setupListenAudioFinish() {
        audioPlayer.setOnCompletionListener {
            stopAllAudios()
        }
    }

    private fun stopAllAudios() {
        // This does nothing when no row has been played.
        lastPosition?.let {
            audioPlayer.stop()
            itemList[it].isCallPreviewPlaying = false
            adapter.submitList(itemList.toList()) {
                adapter.notifyItemChanged(it)
            }
            // Nothing is playing any more, so the next tap on this story starts it again.
            lastPosition = null
        }
    }

    override fun onPause() {
        super.onPause()
        audioPlayer.doOnPause { stopAllAudios() }
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        setupListenAudioFinish()

        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        model.onEachState(this) { render(it) }
    }
}
