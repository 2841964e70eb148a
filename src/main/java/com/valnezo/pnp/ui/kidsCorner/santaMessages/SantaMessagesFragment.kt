/*
 * Shows the kids' corner message list by rendering each view model state into a list adapter and
 * status views, and plays videos full screen. A video comes from one of two sources. The first is
 * a URL passed as a navigation argument, played once when the view is created and then removed.
 * The second is a list item click, which asks the view model for the item's video sequence and
 * plays it when the sequence event arrives. The sequence observer is registered on the first such
 * click and registered again after the view is destroyed.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.R
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.databinding.FragmentSantaMessagesBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.ui.persoItem.PersoItemAdapter
import com.valnezo.pnp.video.ControlsMode
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import com.valnezo.pnp.video.VideoPlayerFacade

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class SantaMessagesFragment : BaseTrackableFragment(R.layout.fragment_santa_messages) {

    private val binding: FragmentSantaMessagesBinding by binding(FragmentSantaMessagesBinding::bind)

    private val model: SantaMessagesViewModel by viewModel()

    /**
     * Built on first access with no synchronization, so it must only be touched from one thread.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)
    }

    /**
     * Tracks whether the sequence observer is already registered for the current view, so repeated
     * clicks don't add duplicate observers that would each start playback.
     */
    private var videoSequenceObserved = false

    /**
     * Product type of the most recent click, read when the sequence event arrives; a later click
     * overwrites it.
     */
    private var pendingPersoType: PersoProductType? = null

    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_messages_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        videoPlayerFacade.onPreviewFragmentViewCreated(this, null)

        model.errorEvent.onEachEvent(this) {
            showError(it)
        }

        val persoItemAdapter = PersoItemAdapter(onClick = {
            onItemClicked(it)
        })
        binding.list.adapter = persoItemAdapter

        onEachState(model) { state ->
            render(binding, state, persoItemAdapter)
        }

        val videoToPlay = getVideoToPlay()
        if (videoToPlay != null) {
            // Removing the argument keeps the same video from playing again when the view is
            // created again.
            arguments?.remove(keyPersoToPlay)
            playVideo(videoToPlay)
        }
    }

    private fun onItemClicked(item: PersoItem) {
        // Each OnClick subtype has a branch; OpenECommerce is ignored here and OpenDetails is only
        // logged.
        when (val action = item.onClick) {
            is PersoItem.OnClick.StartFlattening -> model.startFlatten(persoId = item.id)
            is PersoItem.OnClick.PlayVideo -> playVideo(persoId = action.id, persoType = item.type)
            is PersoItem.OnClick.OpenECommerce -> Unit
            is PersoItem.OnClick.OpenDetails ->
                Timber.e { "Action ${item.onClick} not handled in Kid's corner!" }
            PersoItem.OnClick.DoNothing -> Unit // Nothing to do
        }.exhaustive
    }

    private fun playVideo(url: VideoUrl) {
        // A bare URL has no product type, so it plays with full controls.
        val videoSequence = SingleVideoSequence(video = url)
        playVideo(videoSequence, persoType = null)
    }

    private fun playVideo(persoId: PersoId, persoType: PersoProductType) {
        // The sequence comes back as an event rather than a return value, so the type is kept in
        // pendingPersoType instead of being passed along.
        model.readVideoSequence(persoId)
        pendingPersoType = persoType
        if (!videoSequenceObserved) {
            videoSequenceObserved = true
            model.videoSequence.onEachEvent(this) { videoSequence ->
                playVideo(videoSequence, pendingPersoType)
            }
        }
    }

    private fun playVideo(videoSequence: VideoSequence, persoType: PersoProductType?) {
        // For example, MULTI_VIDEO gives minimal controls, while any other type, or null from a
        // bare URL, gives full controls.
        videoPlayerFacade.controlsMode =
            if (persoType == PersoProductType.MULTI_VIDEO)
                ControlsMode.MINIMAL else ControlsMode.FULL

        videoPlayerFacade.initialize(videoSequence)
        videoPlayerFacade.openFullScreen(this, true)
    }

    private fun render(binding: FragmentSantaMessagesBinding, state: SantaMessagesViewState, persoItemAdapter: PersoItemAdapter) {
        persoItemAdapter.setLocaleList(state.localeList)
        persoItemAdapter.submitList(state.items)
        binding.errorMessage.isVisible = state.isError
        binding.loadingView.isVisible = state.showLoading
        // The empty group shows whenever noItemsView is non-null, regardless of loading or error.
        binding.noItemsGroup.isVisible = state.noItemsView != null
    }

    override fun onResume() {
        super.onResume()
        videoPlayerFacade.endCurrentCastSessionWhenCasting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerFacade.removeCastListener()
        // Reset so the next view registers the sequence observer again on its first click.
        videoSequenceObserved = false
    }

    companion object {
        // Argument key of the video to play when the screen opens
        private const val keyPersoToPlay = "PersoToPlay"

        /**
         * Returns null when there are no arguments or the stored value is missing or not a
         * VideoUrl; API 33 and later use the typed getSerializable, older versions cast.
         */
        fun SantaMessagesFragment.getVideoToPlay(): VideoUrl? {
            val args = arguments
            return if (args == null) null
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getSerializable(keyPersoToPlay, VideoUrl::class.java)
                else
                    args.getSerializable(keyPersoToPlay) as? VideoUrl
            }
        }

        /**
         * Passes the URL as a serializable argument, which onViewCreated reads and plays at once.
         */
        fun navigate(source: Fragment, videoToPlay: VideoUrl) {
            val args = bundleOf(keyPersoToPlay to videoToPlay)
            source.findNavController().navigateSafe(R.id.santaMessages, args)
        }
    }
}
