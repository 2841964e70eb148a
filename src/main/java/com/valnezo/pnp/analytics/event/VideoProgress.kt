/*
 * Reports how far a user got through a scenario's video as a Firebase "video_progress" event,
 * while Facebook and Singular keep the interface defaults.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent

class VideoProgress(
    private val scenarioId: ScenarioId,
    private val userId: UserId,
    private val percent: Int
) : AnalyticsEvent {
    override val facebook: AnalyticsEvent.Data? get() = super.facebook
    override val singular: AnalyticsEvent.Data? get() = super.singular
    /**
     * percent goes out unchanged as video_percent, an Int, and no range is enforced here.
     */
    override val firebase: AnalyticsEvent.Data
        get() = AnalyticsEvent.Data(
            name = "video_progress",
            params = mapOf(
                "scenario_id" to scenarioId.value,
                "user_id" to userId.value,
                "video_percent" to percent,
            )
        )
}
