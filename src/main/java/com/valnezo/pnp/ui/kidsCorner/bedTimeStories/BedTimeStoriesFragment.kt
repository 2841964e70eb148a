/*
 * Shows a list of bedtime story videos and plays the tapped one full screen. When the view is
 * created, the list is built from the view model's language. Each story id becomes a zero-padded
 * number, which goes into a language-specific video URL and a shared picture URL, and gets a title
 * from the names table. Tapping an item tags the user through the shared main view model and
 * starts the lazily created player facade, which is also used on resume and when the view is
 * destroyed.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.databinding.FragmentBedTimeStoriesBinding
import com.valnezo.pnp.network.backendUrl
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.LazyThreadSafetyMode

class BedTimeStoriesFragment : BaseTrackableFragment(R.layout.fragment_bed_time_stories) {

    private val binding: FragmentBedTimeStoriesBinding by binding(FragmentBedTimeStoriesBinding::bind)
    private val viewModel: BedTimeStoriesViewModel by viewModel()
    private val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Titles indexed by story id minus one, so ids 1 to 10 map to positions 0 to 9.
     */
    private val names = listOf(
        R.string.kids_bdtm_01,
        R.string.kids_bdtm_02,
        R.string.kids_bdtm_03,
        R.string.kids_bdtm_04,
        R.string.kids_bdtm_05,
        R.string.kids_bdtm_06,
        R.string.kids_bdtm_07,
        R.string.kids_bdtm_08,
        R.string.kids_bdtm_09,
        R.string.kids_bdtm_10
    )

    /**
     * Built on first access without locking; all shown accesses come from lifecycle callbacks or
     * the view's coroutine scope.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)
    }

    internal var adapter: BedTimeStoriesAdapter? = null
    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_bedtime_stories_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)

        initList()
    }

    private fun initList() {
        adapter = BedTimeStoriesAdapter {
            playVideo(it)
        }
        binding.list.adapter = adapter
        // The adapter must be assigned before this call, since createAndSubmitList dereferences it
        // with !!.
        createAndSubmitList()
    }

    private fun playVideo(item: BedTimeItem) {
        mainModel.setUserTag("watchedBedtimeStory")
        // Tied to the view lifecycle, so the initialize and full-screen steps are cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            videoPlayerFacade.initialize(SingleVideoSequence(item.videoUrl, item.name))
            videoPlayerFacade.openFullScreen(this@BedTimeStoriesFragment, true)
        }
    }

    private fun createAndSubmitList() {
        val list = mutableListOf<BedTimeItem>()

        var lang = viewModel.localLanguage

        var start = 1
        var endInclusive = 10

        // Italian starts at story 6
        if (lang.equals("it", true)) {
            // Example: with "it" the loop covers ids 6 to 10, giving five items titled from
            // names[5] to names[9].
            start = 6
        }

        for (id in start..endInclusive) {
            // Pads to two digits: id 7 gives "07", id 10 gives "10".
            val videoId = if (id in 1..9) "0$id" else "$id"
            val video = backendUrl("https://media.example/bdtm/videos/$lang/bdtm_$videoId.mp4")
            val videoUrl = VideoUrl(video)
            val imageUrl =
                ImageUrl.Full(backendUrl("https://media.example/bdtm/pictures/bdtm_$videoId.jpg"))
            list += BedTimeItem(
                id, getString(names[id - 1]),
                videoUrl,
                imageUrl
            )
        }

        adapter!!.submitList(list)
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
