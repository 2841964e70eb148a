/*
 * Shows a list of bedtime stories and plays one story's audio at a time when a row is tapped.
 * render copies each view-state list into itemList and into the adapter. playAudio and
 * stopAllAudios flip the isCallPreviewPlaying flag on those shared item objects, stop or start
 * audioPlayer, and refresh the affected rows. lastPosition records which row is playing. When
 * playback completes, the completion listener calls stopAllAudios.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.exoplayer2.ExoPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.databinding.FragmentMrsClausBedtimeStoriesBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.parent.perso.kidsCorner.singingLessons.MrsClausStoriesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MrsClausStoriesFragment : BaseTrackableFragment(R.layout.fragment_mrs_claus_bedtime_stories) {
    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_claus_stories_screen)

    private val binding by binding(FragmentMrsClausBedtimeStoriesBinding::bind)
    private val model: MrsClausStoriesViewModel by viewModel()
    private val audioPlayer = AndroidAudioPlayer()
    private val adapter = MrsClausStoriesAdapter(::playAudio)
    private val itemList = mutableListOf<MrsClausStoriesItem>()
    private val playerItemList: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(requireContext()).build()
    }

    override fun onDestroy() {
        playerItemList.release()
        audioPlayer.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)

        setupListenAudioFinish()
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        onEachState(model, ::render)
    }

    override fun onPause() {
        super.onPause()

        audioPlayer.doOnPause {
            stopAllAudios()
        }

        if(playerItemList.isPlaying){
            playerItemList.playWhenReady = false
        }
    }

    private fun setupListenAudioFinish() {
        audioPlayer.setOnCompletionListener {
            stopAllAudios()
        }
    }

    /**
     * Index of the row currently playing, or null once playback is stopped or has ended.
     */
    private var lastPosition: Int? = null

    internal fun stopAllAudios() {
        lastPosition?.let { position ->
            audioPlayer.stop()
            lastPosition = null

            itemList[position].isCallPreviewPlaying = false
            // The flag is changed on the item in place, so the row is redrawn explicitly once the
            // list is committed.
            adapter.submitList(itemList) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun render(state: MrsClausStoriesViewState) {
        binding.loadingView.isVisible = state.isLoading

        // itemList holds the same item objects as the state, so playback flags set later also mark
        // those items.
        itemList.clear()
        itemList.addAll(state.itemList)

        adapter.submitList(state.itemList)
    }

    internal fun playAudio(item: MrsClausStoriesItem, position: Int) {
        // Any row that is already playing is reset and its audio stopped first, even when the same
        // row is tapped again.
        lastPosition?.let { realPosition ->
            itemList[realPosition].isCallPreviewPlaying = false

            audioPlayer.stop()
        }

        // Tapping the playing row only stops it. For example, with row 2 playing, tapping 2 leaves
        // every flag false, while tapping 5 starts row 5.
        if (lastPosition == null || lastPosition != position) {
            itemList[position].isCallPreviewPlaying = true
            audioPlayer.play(AudioUrl(item.sound))
        }

        adapter.submitList(itemList) {
            lastPosition?.let(adapter::notifyItemChanged)
            adapter.notifyItemChanged(position)
            // lastPosition changes only here, after the line above has notified the previous row.
            // In the example it ends as null or as 5.
            lastPosition = if (itemList[position].isCallPreviewPlaying) position else null
        }
    }
}
