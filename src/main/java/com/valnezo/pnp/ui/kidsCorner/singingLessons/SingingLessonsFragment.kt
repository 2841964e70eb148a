/*
 * Shows a list of singing lessons from SingingLessonsViewModel state and plays a tapped lesson in
 * full screen. onViewCreated builds the adapter and subscribes render to state updates, so each
 * state toggles the loading view and replaces the list contents. A tap runs playVideo, which gives
 * the player facade that single video and then opens it. The same facade ends any cast session on
 * resume and removes its cast listener when the view is destroyed.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.databinding.FragmentSingingLessonsBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories.SingingItem
import com.valnezo.pnp.ui.views.PnpToolbar
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SingingLessonsFragment : BaseTrackableFragment(R.layout.fragment_singing_lessons) {

    private val binding by binding(FragmentSingingLessonsBinding::bind)
    private val model by viewModel<SingingLessonsViewModel>()
    /**
     * Built on first access without synchronization, and one instance serves every tap and both
     * lifecycle hooks.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)
    }

    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_singinglessons_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setup(this@SingingLessonsFragment)
            val adapter = SingingLessonsAdapter(onClick = ::playVideo)
            list.adapter = adapter
            list.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

            // The adapter is handed to render instead of being stored, so each new view gets its
            // own adapter.
            model.onEachState(this@SingingLessonsFragment) { render(it, adapter) }
        }
    }

    private fun render(state: SingingLessonsViewState, adapter: SingingLessonsAdapter) {
        with(binding) {
            loadingView.isVisible = state.isLoading
            adapter.submitList(state.itemList)
        }
    }

    private fun playVideo(item: SingingItem) {
        // Running in the view lifecycle scope cancels the launch if the view goes away, and
        // initialize comes first so openFullScreen has a sequence to play.
        viewLifecycleOwner.lifecycleScope.launch {
            videoPlayerFacade.initialize(SingleVideoSequence(item.videoUrl, item.title))
            videoPlayerFacade.openFullScreen(this@SingingLessonsFragment, true)
        }
    }

    override fun onResume() {
        super.onResume()
        videoPlayerFacade.endCurrentCastSessionWhenCasting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerFacade.removeCastListener()
    }
}
