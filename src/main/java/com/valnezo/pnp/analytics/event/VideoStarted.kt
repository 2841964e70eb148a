/*
 * Reports that a user started a scenario's video as a Firebase "video_start" event with scenario
 * and user id values, while other back ends keep the AnalyticsEvent defaults.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent

class VideoStarted(
    private val scenarioId: ScenarioId,
    private val userId: UserId
) : AnalyticsEvent {
    override val facebook: AnalyticsEvent.Data? get() = super.facebook
    override val singular: AnalyticsEvent.Data? get() = super.singular
    override val firebase: AnalyticsEvent.Data
        get() = AnalyticsEvent.Data(
            name = "video_start",
            params = mapOf(
                "scenario_id" to scenarioId.value,
                "user_id" to userId.value
            )
        )
}
