/*
 * Resolves the "what's PNP" video asset for the current language into a playable URL, then opens
 * the video player dialog with no poster image.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.VideoPlayerDialog
import org.koin.android.ext.android.getKoin

/** Navigate to video player for CHP What's PNP video (no poster image). */
public suspend fun navigateToChpWhatsPnpVideo(assets: AssetUrls, fragment: PartnerLandingPageFragment) {
    // Each language needs its own asset entry under this suffixed key.
    val rawUrl = assets.get("chp_video_whats_pnp_" + fragment.actualLanguage)
    // A missing asset gives a null URL without calling the mapper. Any other value must be an
    // ImageUrl.Fragment, or the cast throws.
    val videoUrl = rawUrl?.let { fragment.getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment) }
    VideoPlayerDialog.navigate(
        fragment,
        videoUrl,
        null,
        VideoType.VIDEO,
        fragment.getString(com.valnezo.pnp.R.string.pages_santaMall_videoLandingPage_button),
    )
}
