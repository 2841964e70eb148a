/*
 * Shows up to ten bedtime stories in a list and plays the chosen one full screen. When the view is
 * created it sets up the toolbar, builds the adapter with a click callback and fills it with one
 * item per story number. Each item's name comes from a string resource. Its video URL depends on
 * the story number and the current language, and its image URL on the number only. A tap tags the
 * user, then loads the item's video into the player facade and opens it full screen.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentBedTimeStoriesBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BedTimeStoriesFragment : BaseTrackableFragment(R.layout.fragment_bed_time_stories) {
    private val binding by binding(FragmentBedTimeStoriesBinding::bind)
    private val mainModel: MainActivityViewModel by sharedViewModel()
    var adapter: BedTimeStoriesAdapter? = null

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
        R.string.kids_bdtm_10,
    )
    /**
     * Built on first use without locking; playVideo reaches it only from a lifecycleScope
     * coroutine, which runs on the main dispatcher.
     */
    private val videoPlayerFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        initList()
    }

    private fun initList() {
        adapter = BedTimeStoriesAdapter {
            playVideo(it)
        }
        binding.list.adapter = adapter

        createAndSubmitList()
    }

    private fun playVideo(item: BedTimeItem) {
        mainModel.setUserTag("watchedBedtimeStory")
        // Tying the coroutine to the view lifecycle cancels it if the view is destroyed before the
        // player opens.
        viewLifecycleOwner.lifecycleScope.launch {
            videoPlayerFacade.initialize(item.videoUrl)
            videoPlayerFacade.openFullScreen(this@BedTimeStoriesFragment)
        }
    }

    private fun createAndSubmitList() {
        val items = mutableListOf<BedTimeItem>()
        val language = getKoin().get<LocaleManager>().language
        // Italian only lists stories 6 to 10
        val range = if (language.equals("IT", ignoreCase = true)) 6..10 else 1..10
        for (i in range) {
            // Pads the story number to two digits: 6 becomes "06", while 10 stays "10".
            val numberAsString = if (i in 1..9) "0$i" else "$i"
            // Story numbers start at 1 but the list index starts at 0, so story 6 takes names[5].
            val name = names[i - 1]
            // The language goes into the video path exactly as LocaleManager returns it.
            val video = VideoUrl("https://media.example/bdtm/videos/$language/bdtm_$numberAsString.mp4")
            val image = ImageUrl.Full("https://media.example/bdtm/pictures/bdtm_$numberAsString.jpg")
            items.add(
                BedTimeItem(
                    id = i,
                    name = getString(name),
                    videoUrl = video,
                    imageUrl = image
                )
            )
        }
        // The !! depends on initList assigning adapter before it calls this method.
        adapter!!.submitList(items)
    }
}
