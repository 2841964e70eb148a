package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent

class StreamWatched : AnalyticsEvent {
    /**
     * Params are fixed, so every instance reports the same select_content event.
     */
    override fun getFirebase(): Data {
        return Data(
            event = "select_content",
            params = mapOf(
                "content_type" to "live",
                "item_id" to "watch_live_stream",
            ),
        )
    }
}
