/*
 * Runs the advent calendar screen. After the view is created, a coroutine tied to the view
 * lifecycle loads asset URLs and the language, sets the background and banner images, and builds
 * the adapter. The adapter's click callback saves a first opening through the view model and then
 * plays the item's video full screen. Each view model state is rendered by submitting its items to
 * that adapter. The video facade is created on first use and its cast handling is touched on
 * resume and when the view is destroyed.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentAdventCalendarBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.views.PnpToolbar
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdventCalendarFragment : BaseTrackableFragment(R.layout.fragment_advent_calendar) {
    private val binding by binding(FragmentAdventCalendarBinding::bind)
    internal val model: AdventCalendarViewModel by viewModel()

    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_advent_screen)

    /**
     * This lazy value takes no lock. Every use shown here is from fragment callbacks or the click
     * handler.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) { getVideoPlayerFacade(FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)  }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // This suspend call finishes before the adapter is built, so state rendering starts
            // only after the asset URLs are available.
            val assetUrls = getKoin().get<CachingGetAssetUrls>().invoke()
            val language = getKoin().get<LocaleManager>().language
            binding.adventCalendarBackground.setImageUrl(assetUrls["advent_calendar_background"])
            // The key ends in the upper-cased language, so language "de" gives
            // advent_calendar_banner_DE.
            binding.adventCalendarBanner.setImageUrl(assetUrls["advent_calendar_banner_${language.uppercase()}"])

            val adapter = AdventCalendarAdapter(assetUrls, { item ->
                if (!item.wasOpened) {
                    model.saveOpenedCalendar(item.id)
                }
                playVideo(item.videoUrl)
            })
            binding.calendar.adapter = adapter

            // The adapter is a local of this coroutine, not a field, so render receives it as an
            // argument.
            model.onEachState(this@AdventCalendarFragment) { render(it, adapter) }
        }
    }

    internal fun playVideo(url: VideoUrl) {
        videoPlayerFacade.initialize(url)
        videoPlayerFacade.openFullScreen(this, true)
    }

    internal fun render(state: AdventCalendarViewState, adapter: AdventCalendarAdapter) {
        adapter.submitList(state.items)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so any cast session still running ends when the user comes back
        // to this screen.
        videoPlayerFacade.endCurrentCastSessionWhenCasting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerFacade.removeCastListener()
    }
}
