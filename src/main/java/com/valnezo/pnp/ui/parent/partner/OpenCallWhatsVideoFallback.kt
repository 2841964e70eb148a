/*
 * Looks up the partner's call video asset for the current language, maps it to a video URL and
 * shows it in the video player dialog.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.VideoPlayerDialog
import org.koin.android.ext.android.getKoin

private suspend fun PartnerLandingPageFragment.openCallWhatsVideoFallback(assets: AssetUrls) {
    // Partner "chp" with language "fr" reads key "chp_call_whats_pnp_fr"; all other partners read
    // the stb landing key.
    val url = if(this.partner != "chp") {
        assets.get("stb_landing_call_whats_pnp_$actualLanguage")?.let {
            // The asset must be an ImageUrl.Fragment, or the cast throws.
            getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment)
        }
    } else {
        assets.get("chp_call_whats_pnp_$actualLanguage")?.let {
            getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment)
        }
    }
    // Navigation runs even when no asset matched, passing a null url.
    VideoPlayerDialog.navigate(
        this,
        url,
        null,
        VideoType.VIDEO,
        getString(R.string.pages_santaMall_videoLandingPage_button)
    )
}
