/*
 * Builds a Firebase "screen_view" event whose screen_name is the given name and screen_class the
 * route.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent

class ScreenViewRoute(
    private val name: String,
    private val route: String
) : AnalyticsEvent {
    /**
     * Facebook and Singular fall back to the interface defaults.
     */
    override val facebook: AnalyticsEvent.Data? get() = super.facebook
    override val singular: AnalyticsEvent.Data? get() = super.singular
    override val firebase: AnalyticsEvent.Data
        get() = AnalyticsEvent.Data(
            name = "screen_view",
            params = mapOf(
                "screen_name" to name,
                "screen_class" to route
            )
        )
}
