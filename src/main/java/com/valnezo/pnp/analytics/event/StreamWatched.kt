/*
 * Signals that the live stream was watched, as a Firebase "select_content" event with fixed
 * parameters.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class StreamWatched : AnalyticsEvent {
    override val firebase: Data
        get() {
        // The class takes no data, so every instance yields the same content_type and item_id.
        return Data(
            name = "select_content",
            params = mapOf(
                "content_type" to "live",
                "item_id" to "watch_live_stream",
            ),
        )
    }
}
