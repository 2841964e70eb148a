/*
 * Reports a first app open from a dynamic link as the Firebase dynamic_link_first_open event, with
 * source, medium and campaign passed unchanged.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent

class DynamicLinkFirstAppOpen(
    private val source: String,
    private val medium: String,
    private val campain: String,
) : AnalyticsEvent {

    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "dynamic_link_first_open",
            mapOf("source" to source, "medium" to medium, "campaign" to campain)
        )
}
