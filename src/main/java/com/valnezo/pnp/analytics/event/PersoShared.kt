package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsFacade

class PersoShared(
    private val scenarioId: ScenarioId,
    private val contentType: AnalyticsFacade.ContentType,
    private val method: String?
) : AnalyticsEvent {
    /**
     * A null method stays in this map, but getBundle drops it, so it isn't sent.
     */
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "share",
            mapOf(
                "content_type" to contentType.value,
                "item_id" to scenarioId.value.toString(),
                "method" to method
            )
        )
}
