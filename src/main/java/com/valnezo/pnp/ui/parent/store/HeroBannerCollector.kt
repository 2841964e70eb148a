/*
 * Applies each emitted catalog banner to the store folder fragment's hero area by setting the
 * banner and video titles. It shows the video button only when a video url is produced, and that
 * button opens the video player dialog for that url.
 */
package com.valnezo.pnp.ui.parent.store

import androidx.core.view.isVisible
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.ui.VideoPlayerDialog
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.getKoin
import ugm.sdk.pnp.catalog.v1.Banner

internal class HeroBannerCollector(private val fragment: AbstractStoreFolderFragment) : FlowCollector<Banner> {
    override suspend fun emit(value: Banner) {
        val banner = value
        val mapper = fragment.getKoin().get<UrlMapper>()
        // A null video_url_fragment leaves url null, which hides the button below.
        val url = banner.video_url_fragment?.let { mapper.video(it) }
        fragment.binding.apply {
            bannerTitle.setText(banner.message)
            videoTitle.setText(banner.video_title)
            showVideoBannerDialog.isVisible = url != null
            // The listener captures this banner's url, image and message, and a later emission
            // replaces it with the newer values.
            showVideoBannerDialog.setOnClickListener {
                VideoPlayerDialog.navigate(
                    fragment,
                    url,
                    banner.background_narrow_url_fragment?.getImageUrl(),
                    VideoType.VIDEO,
                    banner.message
                )
            }
        }
    }
}
