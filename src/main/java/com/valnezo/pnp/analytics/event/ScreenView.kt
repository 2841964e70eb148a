/*
 * Reports a Firebase "screen_view" with a caller-given screen name and the runtime class name of
 * the passed object.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class ScreenView(private val name: String, private val fragment: Any) : AnalyticsEvent {
    override val firebase: Data
        get() {
        // simpleName comes from the object's runtime class, so a subclass reports its own name,
        // not the declared type's.
        return Data(
            name = "screen_view",
            params = mapOf(
                "screen_name" to name,
                "screen_class" to fragment.javaClass.simpleName,
            ),
        )
    }
}
