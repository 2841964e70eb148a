/*
 * Reports sharing from the player as a Firebase share_player event. method is always the fixed
 * string share_player, while content_type and item_id come from the constructor.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsFacade

class PersoPlayerShared(
    private val scenarioId: ScenarioId,
    private val contentType: AnalyticsFacade.ContentType
) : AnalyticsEvent {
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "share_player",
            mapOf(
                "content_type" to contentType.value,
                "item_id" to scenarioId.value.toString(),
                "method" to "share_player"
            )
        )
}
