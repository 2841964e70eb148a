/*
 * Shows a list of perso items and plays their videos in a full-screen player. State from the view
 * model reaches the list through render, and item clicks either ask the model to start flattening
 * or start playback. Clicks that carry a PersoId load their video sequence asynchronously, while a
 * URL passed through navigate is played once when the view is created. All playback goes through a
 * single player facade, which gets its preview hook in onViewCreated.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.databinding.FragmentSantaMessagesBinding
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.parent.product_list.PersoItem
import com.valnezo.pnp.ui.parent.product_list.PersoItemAdapter
import com.valnezo.pnp.video.ControlsMode
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import timber.log.error

class SantaMessagesFragment : BaseTrackableFragment(R.layout.fragment_santa_messages) {

    private val binding: FragmentSantaMessagesBinding by binding(FragmentSantaMessagesBinding::bind)
    private val model: SantaMessagesViewModel by viewModel()
    private val readVideoSequence: ReadPersoVideoSequence by inject()
    /**
     * Built on first access and reused for every playback. The NONE mode does no locking, so it
     * must only be read from one thread.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(this, FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)
    }

    private fun onItemClicked(persoItem: PersoItem) {
        // OpenDetails is only logged as an error in this screen, and OpenECommerce and DoNothing
        // are ignored.
        when (val onClick = persoItem.onClick) {
            is PersoItem.OnClick.StartFlattening -> model.startFlatten(persoItem.id)
            is PersoItem.OnClick.PlayVideo -> playVideo(onClick.id, persoItem.type)
            is PersoItem.OnClick.OpenDetails -> Timber.error { "Action ${persoItem.onClick} not handled in Kid's corner!" }
            is PersoItem.OnClick.OpenECommerce -> Unit
            PersoItem.OnClick.DoNothing -> Unit
        }.exhaustive
    }

    /**
     * A bare URL is wrapped as a one-video sequence, and the null type gives FULL controls.
     */
    private fun playVideo(videoUrl: VideoUrl) {
        playVideo(SingleVideoSequence(videoUrl), null)
    }

    private fun render(
        binding: FragmentSantaMessagesBinding,
        viewState: SantaMessagesViewState,
        adapter: PersoItemAdapter,
    ) {
        adapter.submitList(viewState.items)
        binding.errorMessage.isVisible = viewState.isError
        binding.loadingView.isVisible = viewState.showLoading
        // The empty-list group depends only on noItemsView, independent of the loading and error
        // flags.
        binding.noItemsGroup.isVisible = viewState.noItemsView != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        // The facade is hooked to this fragment before anything can play, including the video
        // passed in the arguments below.
        videoPlayerFacade.onPreviewFragmentViewCreated(this, null)

        onEachEvent(model.errorEvent, this) {
            showError(it)
        }

        // A new adapter is made for each view and handed to render, so state updates fill the
        // current view's list.
        val adapter = PersoItemAdapter { onItemClicked(it) }
        binding.list.adapter = adapter

        onEachState(model, this) {
            render(binding, it, adapter)
        }

        // The argument is cleared once played, so recreating the view does not play it again.
        videoToPlay?.let {
            // The URL has already been read through videoToPlay, so removing the key here does not
            // affect this playback.
            arguments?.remove(keyPersoToPlay)
            playVideo(it)
        }
    }

    private fun playVideo(id: PersoId, type: PersoProductType) {
        // Runs in the view's lifecycle scope, so the lookup is cancelled with the view. If the
        // lookup returns null, nothing plays.
        viewLifecycleOwner.lifecycleScope.launch {
            val video = readVideoSequence(id)
            video?.let {
                playVideo(it, type)
            }
        }
    }

    private fun playVideo(videoSequence: VideoSequence, type: PersoProductType?) {
        // For example, MULTI_VIDEO gives MINIMAL controls, while any other type or null gives FULL
        // controls.
        videoPlayerFacade.setControlsMode(
            when (type) {
                PersoProductType.MULTI_VIDEO -> ControlsMode.MINIMAL
                else -> ControlsMode.FULL
            }
        )
        // The steps run in order: first the controls mode, then the sequence, then full screen.
        videoPlayerFacade.initialize(videoSequence)
        videoPlayerFacade.openFullScreen(this)
    }

    companion object {

        /**
         * This key is shared by navigate, which writes it, and videoToPlay, which reads it.
         */
        private const val keyPersoToPlay = "PersoToPlay"

        /**
         * Null when there are no arguments or after the key has been removed.
         */
        val SantaMessagesFragment.videoToPlay: VideoUrl?
            get() = arguments?.getSerialized(keyPersoToPlay)

        /**
         * Passes the URL in the destination's arguments, and the new view plays it once when it is
         * created.
         */
        fun navigate(source: Fragment, videoToPlay: VideoUrl) {
            source.findNavController().navigateSafe(
                R.id.santaMessages,
                bundleOf(keyPersoToPlay to videoToPlay)
            )
        }
    }
}
