/*
 * Shows the Kinder "find out more" screen. On view creation it asks the view model for cached
 * asset URLs. Each assets event fills the thumbnail, the language-specific calendar image, the
 * logo and a four-step list from one AssetUrls map. It also picks the video asset for the current
 * language and has the view model turn it into a playable URL, which initializes the video facade
 * with the preview player view. The play button hides itself and the thumbnail, then starts
 * playback through the same facade.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentKinderFindOutMoreBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerAdapter
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModel
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class KinderFindOutMoreFragment : BaseTrackableFragment(R.layout.fragment_kinder_find_out_more) {

    private val binding by binding(FragmentKinderFindOutMoreBinding::bind)
    private val viewModel: KinderFindOutMoreViewModel by viewModel()
    /**
     * Built on first use, either when a video URL arrives or when play is tapped; NONE skips
     * synchronization, so it assumes single-thread access.
     */
    private val videoFacade by lazy(LazyThreadSafetyMode.NONE) { getVideoPlayerFacade(FullScreenMode.HORIZONTAL) }
    private val adapter = PartnerAdapter()

    override val analyticScreenName: String
        get() = getString(R.string.kinder_find_out_more_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        // Only starts the load; the result comes back through viewModel.assets, observed below.
        viewModel.getCachingAssetsUrls()
        setOnPlayButtonClickListener()
        binding.stepsList.adapter = adapter

        // Every assets event redraws all of these views from the same map; a key absent from the
        // map gives null for its view.
        viewModel.assets.onEachEvent(this) { assets ->
            setFindOutMoreImage(assets)
            setFindOutMoreVideo(assets)
            binding.imgAdventCalendar.setImageUrl(assets[calendarAsset])
            adapter.submitList(getAdventCalendarStepsList(assets))
            binding.otherLogo.setImageUrl(assets["kinder_logo"])
        }
    }

    // Calendar asset key for the current app language, English by default.
    private val calendarAsset: String
        get() {
            // Reads LocaleManager from Koin on every access, unlike the video, which uses the view
            // model's language. For example "fr" gives the _FR key, and "de" falls back to the _EN
            // key.
            return when (getKoin().get<LocaleManager>().language) {
                "fr" -> "kinder_how_it_works_calendar_FR"
                "it" -> "kinder_how_it_works_calendar_IT"
                else -> "kinder_how_it_works_calendar_EN"
            }
        }

    private fun setFindOutMoreImage(urls: AssetUrls) {
        binding.videoThumbnail.setImageUrl(urls[KINDER_FIND_OUT_MORE_FAMILY])
    }

    private fun setFindOutMoreVideo(urls: AssetUrls) {
        val asset = when (viewModel.localLanguage) {
            "it" -> "kinder_how_it_works_video_IT"
            "fr" -> "kinder_how_it_works_video_FR"
            else -> "kinder_how_it_works_video_EN"
        }
        // With no video key for the language, nothing is requested and the player is never
        // initialized. The cast assumes a full URL, and any other ImageUrl kind throws.
        urls[asset]?.let { url ->
            Timber.tag("kinder_asset").d("asset is $asset")
            viewModel.getCmsAssetVideoUrl(url as ImageUrl.Full)
            // Each resolved URL reinitializes the facade and reattaches it to the preview player
            // view inside this fragment.
            viewModel.videoUrl.onEachEvent(this) { videoUrl ->
                videoFacade.initialize(videoUrl)
                videoFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer)
            }
        }
    }


    private fun setOnPlayButtonClickListener() {
        with(binding) {
            playVideoButton.setOnClickListener {
                // Hides the button and thumbnail so the player view beneath them is visible.
                it.isVisible = false
                videoThumbnail.isVisible = false
                videoFacade.play()
            }
        }
    }

    /**
     * Four fixed steps in display order. Each pairs a step icon URL from the map with two string
     * resources, and passes null as the first argument.
     */
    private fun getAdventCalendarStepsList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                urls["kinder_findoutmore_step1_icon"],
                TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content2),
                R.string.pages_kinder_videoLandingPage_content3
            ),
            PartnerModel(
                null,
                urls["kinder_findoutmore_step2_icon"],
                TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content4),
                R.string.pages_kinder_videoLandingPage_content5
            ),
            PartnerModel(
                null,
                urls["kinder_findoutmore_step3_icon"],
                TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content6),
                R.string.pages_kinder_videoLandingPage_content7
            ),
            PartnerModel(
                null,
                urls["kinder_findoutmore_step4_icon"],
                TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content8),
                R.string.pages_kinder_videoLandingPage_content9
            )
        )
    }

    companion object {
        /**
         * Works from any fragment whose navigation graph contains this destination id.
         */
        fun navigate(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.KinderFindOutMoreFragment)
        }

        /**
         * Map key for the video thumbnail image.
         */
        private const val KINDER_FIND_OUT_MORE_FAMILY = "kinder_find_out_family"
    }
}
