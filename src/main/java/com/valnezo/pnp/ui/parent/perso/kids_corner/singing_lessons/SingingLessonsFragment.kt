/*
 * Lists singing lessons and plays the tapped one in a full-screen video player. Once the view
 * exists, it installs the adapter with a vertical divider and subscribes to the view model's
 * state. Each state shows or hides the loading view and submits the item list to the adapter. A
 * row tap goes through the adapter's callback to playVideo.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentSingingLessonsBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories.SingingItem
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

class SingingLessonsFragment : BaseTrackableFragment(R.layout.fragment_singing_lessons) {

    private val binding by binding(FragmentSingingLessonsBinding::bind)

    private val model: SingingLessonsViewModel by viewModel()

    /**
     * Runs in the view lifecycle scope, so the launched work is cancelled when the view is
     * destroyed. The player is initialized with the item's URL before it opens full screen.
     */
    private fun playVideo(item: SingingItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            videoPlayerFacade.initialize(item.videoUrl)
            videoPlayerFacade.openFullScreen(this@SingingLessonsFragment)
        }
    }

    private fun render(state: SingingLessonsViewState, adapter: SingingLessonsAdapter) = with(state) {
        binding.loadingView.isVisible = isLoading
        adapter.submitList(itemList)
    }

    /**
     * Created on first access without locking. It is only read inside playVideo's coroutine.
     */
    private val videoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)

        // The adapter is handed to render with each state instead of being kept in a field.
        val adapter = SingingLessonsAdapter(::playVideo)

        with(binding.list) {
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(this@SingingLessonsFragment.context, DividerItemDecoration.VERTICAL))
        }

        model.onEachState(this) { render(it, adapter) }
    }
}
