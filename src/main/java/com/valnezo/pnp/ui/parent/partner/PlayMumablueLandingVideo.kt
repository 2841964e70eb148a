/*
 * Resolves the Mumablue landing video asset for the current language into a playable URL, then
 * opens the video player dialog without a poster.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.VideoPlayerDialog
import org.koin.android.ext.android.getKoin

/** Navigate to video player for Mumablue landing video. */
public suspend fun playMumablueLandingVideo(assets: AssetUrls, fragment: PartnerLandingPageFragment) {
    val rawUrl = assets.get("mumablue_landing_video_" + fragment.actualLanguage)
    // A null asset skips the mapper and reaches the dialog as a null URL. Otherwise the cast to
    // ImageUrl.Fragment must hold.
    val videoUrl = rawUrl?.let { fragment.getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment) }
    VideoPlayerDialog.navigate(
        fragment,
        videoUrl,
        null,
        VideoType.VIDEO,
        fragment.getString(com.valnezo.pnp.R.string.pages_santaMall_videoLandingPage_button),
    )
}
