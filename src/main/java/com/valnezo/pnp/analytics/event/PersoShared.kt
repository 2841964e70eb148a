/*
 * Reports a share as a Firebase share event. Audience and surface are sent as their enum names
 * lowercased, and completed is sent as a boolean. All three default to null, so callers may leave
 * them out.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsFacade

/**
 * Only contentType is required to be non-null. A null scenarioId or method leaves item_id or
 * method null in the map.
 */
class PersoShared(
    private val scenarioId: ScenarioId?,
    private val contentType: AnalyticsFacade.ContentType,
    private val method: String?,
    private val audience: AnalyticsFacade.ShareAudience? = null,
    private val surface: AnalyticsFacade.ShareSurface? = null,
    private val completed: Boolean? = null,
) : AnalyticsEvent {
    /**
     * Null values stay in this map, but getBundle drops them, so they aren't sent.
     */
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "share",
            mapOf(
                "content_type" to contentType.value,
                "item_id" to scenarioId?.value?.toString(),
                "method" to method,
                "share_audience" to audience?.name?.lowercase(),
                "share_surface" to surface?.name?.lowercase(),
                "share_completed" to completed,
            )
        )
}
