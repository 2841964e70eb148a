/*
 * Resolves the partner's call asset for the current language into a CMS video URL, then opens the
 * video player dialog with it.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.ImageUrl
import org.koin.android.ext.android.getKoin

// Picks the partner-specific call video for the current language and plays it.
private suspend fun PartnerLandingPageFragment.openCallWhatsVideo(assets: com.valnezo.pnp.AssetUrls) {
    // Only partner "chp" uses the chp key; every other partner uses the stb key, so language "en"
    // reads "stb_landing_call_whats_pnp_en".
    val url = if(this.partner != "chp") {
        assets.get("stb_landing_call_whats_pnp_$actualLanguage")?.let {
            getKoin().get<com.valnezo.pnp.UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment)
        }
    } else {
        assets.get("chp_call_whats_pnp_$actualLanguage")?.let {
            getKoin().get<com.valnezo.pnp.UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment)
        }
    }
    // A missing asset leaves url null, and it is still passed on; the label comes from string
    // resources.
    com.valnezo.pnp.ui.VideoPlayerDialog.navigate(
        this,
        url,
        null,
        com.valnezo.pnp.VideoType.VIDEO,
        getString(com.valnezo.pnp.R.string.pages_santaMall_videoLandingPage_button)
    )
}
