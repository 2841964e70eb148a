/*
 * Reports an app open from a dynamic link to Firebase, passing source, medium and campaign through
 * unchanged as event parameters.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent

class DynamicLinkAppOpen(
    private val source: String,
    private val medium: String,
    private val campain: String,
) : AnalyticsEvent {

    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "dynamic_link_app_open",
            mapOf("source" to source, "medium" to medium, "campaign" to campain)
        )
}
