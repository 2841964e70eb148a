/*
 * Shows a promotion screen with a toolbar, a video preview (thumbnail plus play button) and a
 * fixed list of four illustrated steps. After the view is created, a coroutine tied to the view
 * lifecycle loads the asset URLs once the view is started, then uses them to set the thumbnail and
 * to prepare the video player. Dependencies are fetched from Koin through get(). The click
 * listener and the step list are set up right away, without waiting for the assets.
 */
package com.valnezo.pnp.ui.parent.kinder

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentKinderFindOutMoreBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.partner.PartnerAdapter
import com.valnezo.pnp.ui.parent.partner.PartnerModel
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import org.koin.android.ext.android.get

class KinderFindOutMoreFragment :
    BaseTrackableFragment(R.layout.fragment_kinder_find_out_more) {

    companion object {
        /**
         * Key into the asset URLs for the thumbnail image.
         */
        private const val KINDER_FIND_OUT_MORE_FAMILY = "kinder_find_out_family"

        /**
         * Moves to this screen through its navigation graph destination id.
         */
        fun navigate(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.KinderFindOutMoreFragment)
        }
    }

    private val binding by binding(FragmentKinderFindOutMoreBinding::bind)
    /**
     * Built on first use with horizontal full-screen mode; NONE skips locking, so it must only be
     * touched from the main thread.
     */
    private val videoFacade by lazy(LazyThreadSafetyMode.NONE) { getVideoPlayerFacade(FullScreenMode.HORIZONTAL) }
    private val adapter = PartnerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        // The block waits until the view lifecycle reaches STARTED, pauses while stopped, and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val urls: CachingGetAssetUrls = get()
            val assetUrls = urls.invoke()
            setFindOutMoreImage(assetUrls)
            setFindOutMoreVideo(assetUrls)
        }
        setOnPlayButtonClickListener()
        binding.stepsList.adapter = adapter
        adapter.submitList(getAdventCalendarStepsList())
    }

    private suspend fun setFindOutMoreVideo(urls: AssetUrls) {
        val locale = get<LocaleManager>()
        // Picks the Italian video key when the locale language is "it" and the English one
        // otherwise; if the asset URLs have no entry for it, the player is never initialized.
        urls.get(if (locale.language == "it") "kinder_how_it_works_video_IT" else "kinder_how_it_works_video_EN")?.let {
            // The cast throws ClassCastException if the asset is any other ImageUrl type.
            videoFacade.initialize(get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment))
            videoFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer)
        }
    }

    private fun setFindOutMoreImage(paths: AssetUrls) {
        binding.videoThumbnail.setImageUrl(paths[KINDER_FIND_OUT_MORE_FAMILY])
    }

    private fun setOnPlayButtonClickListener() {
        // Hides the button and the thumbnail so the player view underneath is shown as playback
        // starts.
        binding.playVideoButton.setOnClickListener { view ->
            view.isVisible = false
            binding.videoThumbnail.isVisible = false
            videoFacade.play()
        }
    }


    /**
     * Four fixed steps built from resource ids, shown in this order by the partner adapter.
     */
    private fun getAdventCalendarStepsList() = listOf(
        PartnerModel(
            drawableId = R.drawable.img_kinder_home,
            title = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content2),
            description = R.string.pages_kinder_videoLandingPage_content3
        ),
        PartnerModel(
            drawableId = R.drawable.img_form_pnp,
            title = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content4),
            description = R.string.pages_kinder_videoLandingPage_content5
        ),
        PartnerModel(
            drawableId = R.drawable.img_watch_video,
            title = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content6),
            description = R.string.pages_kinder_videoLandingPage_content7
        ),
        PartnerModel(
            drawableId = R.drawable.img_calendar_stanta,
            title = TextViewValue.Resource(R.string.pages_kinder_videoLandingPage_content8),
            description = R.string.pages_kinder_videoLandingPage_content9
        ),
    )
}
