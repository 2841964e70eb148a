/*
 * Opens the video player dialog for the current language's "what's PNP" video, using the asset
 * stored under the caller's imageKey as the poster.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.VideoPlayerDialog
import org.koin.android.ext.android.getKoin

/** Show video player alongside a CHP video image. */
public suspend fun showChpVideoWithImage(assets: AssetUrls, fragment: PartnerLandingPageFragment, imageKey: String) {
    val rawUrl = assets.get("chp_video_whats_pnp_" + fragment.actualLanguage)
    // A missing video asset gives a null URL. A present one must be an ImageUrl.Fragment, or the
    // cast throws.
    val videoUrl = rawUrl?.let { fragment.getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment) }
    VideoPlayerDialog.navigate(
        fragment,
        videoUrl,
        assets.get(imageKey),
        VideoType.VIDEO,
        fragment.getString(com.valnezo.pnp.R.string.pages_santaMall_videoLandingPage_button),
    )
}
