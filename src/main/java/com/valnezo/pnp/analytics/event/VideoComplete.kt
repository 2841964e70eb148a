/*
 * Reports that a scenario's video finished as a Firebase "video_complete" event carrying the
 * scenario and user id values, while Facebook and Singular keep the AnalyticsEvent defaults.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent

class VideoComplete(
    private val scenarioId: ScenarioId,
    private val userId: UserId
) : AnalyticsEvent {
    override val facebook: AnalyticsEvent.Data? get() = super.facebook
    override val singular: AnalyticsEvent.Data? get() = super.singular
    /**
     * A new Data is built on each read.
     */
    override val firebase: AnalyticsEvent.Data
        get() = AnalyticsEvent.Data(
            name = "video_complete",
            params = mapOf(
                "scenario_id" to scenarioId.value,
                "user_id" to userId.value
            )
        )
}
