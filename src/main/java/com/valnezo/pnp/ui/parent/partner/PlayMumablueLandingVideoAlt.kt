/*
 * Does the same as playMumablueLandingVideo: the same language-suffixed asset key, the same URL
 * mapping, no poster image and the same button label.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.VideoPlayerDialog
import org.koin.android.ext.android.getKoin

/** Navigate to video player for Mumablue landing video (alt version). */
public suspend fun playMumablueLandingVideoAlt(assets: AssetUrls, fragment: PartnerLandingPageFragment) {
    val rawUrl = assets.get("mumablue_landing_video_" + fragment.actualLanguage)
    // The mapper is fetched from Koin at call time, and a null asset skips it entirely.
    val videoUrl = rawUrl?.let { fragment.getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment) }
    VideoPlayerDialog.navigate(
        fragment,
        videoUrl,
        null,
        VideoType.VIDEO,
        fragment.getString(com.valnezo.pnp.R.string.pages_santaMall_videoLandingPage_button),
    )
}
