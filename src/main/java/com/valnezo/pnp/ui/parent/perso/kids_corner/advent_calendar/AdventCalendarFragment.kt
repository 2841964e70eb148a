/*
 * Shows the advent calendar screen and links the adapter to the view model. When a door is tapped,
 * the day is saved through the view model if it was not opened before, and its video then plays in
 * horizontal full screen. Every state the model emits is sent to the adapter as a new list.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar

import android.os.Bundle
import android.view.View

import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.databinding.FragmentAdventCalendarBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade

import kotlin.LazyThreadSafetyMode.NONE

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AdventCalendarFragment : BaseTrackableFragment(R.layout.fragment_advent_calendar) {
    private val binding by binding(FragmentAdventCalendarBinding::bind)
    /**
     * The view model is created on first use, with no thread synchronization.
     */
    private val model by lazy(NONE) {
        getViewModel<AdventCalendarViewModel>()
    }

    private fun playVideo(url: VideoUrl) {
        videoPlayerFacade.initialize(url)
        videoPlayerFacade.openFullScreen(this)
    }

    /**
     * The player facade is created lazily on the first playVideo call, so it must be initialized
     * with the URL before full screen opens.
     */
    private val videoPlayerFacade by lazy(NONE) { getVideoPlayerFacade(this, FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)

        val adapter = AdventCalendarAdapter(onClick = {
            if (!it.wasOpened) {
                model.saveOpenedCalendar(it.id)
            }
            playVideo(it.videoUrl)

        })
        binding.calendar.adapter = adapter
        onEachState(model, this) {
            render(it, adapter)
        }
    }

    private fun render(state: AdventCalendarViewState, adapter: AdventCalendarAdapter) {
        // submitList compares the new items with the current ones and updates only the rows that
        // changed.
        adapter.submitList(state.items)
    }
}
