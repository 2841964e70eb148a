/*
 * Plays the chp video asset for the current language in the video player dialog, without any check
 * of the partner.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.VideoPlayerDialog
import org.koin.android.ext.android.getKoin

private suspend fun PartnerLandingPageFragment.openChpVideoWhats(assets: AssetUrls) {
    // Language "de" reads key "chp_video_whats_pnp_de"; an absent key yields a null url, and a
    // non-Fragment asset fails the cast.
    val url = assets.get("chp_video_whats_pnp_$actualLanguage")?.let {
        getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment)
    }
    VideoPlayerDialog.navigate(
        this,
        url,
        null,
        VideoType.VIDEO,
        getString(R.string.pages_santaMall_videoLandingPage_button)
    )
}
