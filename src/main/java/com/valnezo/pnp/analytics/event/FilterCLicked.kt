package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsEvent
import java.util.Locale

class FilterCLicked(private val type: StoreProductType, private val name: String) :
    AnalyticsEvent {
    /**
     * content_type is the enum name lowercased with the root locale, e.g. VIDEO_CALL becomes
     * "video_call".
     */
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "select_content",
            mapOf(
                "content_type" to type.name.lowercase(Locale.ROOT),
                "item_id" to name
            )
        )
}
