/*
 * Builds a Firebase select_content event for a dance action: content_type is the action value
 * lowercased in the default locale, and item_id is the integer id.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent
import java.util.Locale

class DanceClicked(private val type: AnalyticsEvent.DanceAction, private val id : Int) :
    AnalyticsEvent {
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "select_content",
            mapOf(
                "content_type" to type.value.lowercase(Locale.getDefault()),
                "item_id" to id
            )
        )
}
