/*
 * Reports a Firebase retrieve_pw_intent event whose only parameter, under the shared BUTTON_NAME
 * key, is the clicked link's name.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent

class LinkClicked(private val linkName: String) : AnalyticsEvent {
    override val firebase: AnalyticsEvent.Data?
        get() {
            return AnalyticsEvent.Data(
                "retrieve_pw_intent",
                mapOf(
                    BUTTON_NAME to linkName
                )
            )
        }

}
