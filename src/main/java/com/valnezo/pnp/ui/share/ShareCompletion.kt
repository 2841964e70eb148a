/*
 * Carries a share's analytics context through an Intent as a Bundle. toBundle writes enum names
 * and the scenario id's int, and fromBundle reads them back. Null optional fields are left out, so
 * a round trip keeps the nulls and the LINK default.
 */
package com.valnezo.pnp.ui.share

import android.os.Bundle

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade.ContentType
import com.valnezo.pnp.analytics.AnalyticsFacade.ShareAudience
import com.valnezo.pnp.analytics.AnalyticsFacade.ShareSurface

data class ShareCompletion(
    val surface: ShareSurface,
    val contentType: ContentType = ContentType.LINK,
    val audience: ShareAudience? = null,
    val scenarioId: ScenarioId? = null,
) {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_SURFACE, surface.name)
        bundle.putString(KEY_CONTENT_TYPE, contentType.name)
        audience?.let {
            bundle.putString(KEY_AUDIENCE, it.name)
        }
        scenarioId?.let {
            bundle.putInt(KEY_SCENARIO_ID, it.value)
        }
        return bundle
    }

    companion object {
        private const val KEY_SURFACE = "share_surface"
        private const val KEY_CONTENT_TYPE = "share_content_type"
        private const val KEY_AUDIENCE = "share_audience"
        private const val KEY_SCENARIO_ID = "share_scenario_id"

        /**
         * Returns null for a null bundle or a missing surface, and a missing content type falls
         * back to LINK.
         */
        fun fromBundle(bundle: Bundle?): ShareCompletion? {
            if (bundle == null) return null
            val surfaceName =
                bundle.getString(KEY_SURFACE) ?: return null
            // valueOf throws IllegalArgumentException if a stored name matches no constant, and
            // the same holds for the other enum reads below.
            val surface = ShareSurface.valueOf(surfaceName)
            val contentTypeName = bundle.getString(KEY_CONTENT_TYPE)
            val contentType =
                contentTypeName?.let {
                    ContentType.valueOf(it)
                } ?: ContentType.LINK
            val audienceName = bundle.getString(KEY_AUDIENCE)
            val audience =
                audienceName?.let {
                    ShareAudience.valueOf(it)
                }
            // containsKey is checked because getInt returns 0 for a missing key, which would look
            // the same as a real ScenarioId(0).
            val scenarioId =
                if (bundle.containsKey(KEY_SCENARIO_ID)) {
                    ScenarioId(bundle.getInt(KEY_SCENARIO_ID))
                } else {
                    null
                }
            return ShareCompletion(
                surface = surface,
                contentType = contentType,
                audience = audience,
                scenarioId = scenarioId,
            )
        }
    }
}
