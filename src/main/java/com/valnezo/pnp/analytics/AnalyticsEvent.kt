package com.valnezo.pnp.analytics

interface AnalyticsEvent {
    enum class DanceAction(val value: String) {
        DANCE_PREVIEW("dance_preview"), DANCE_RECORD("dance_record"),
    }

    /**
     * valueToSum: a value to sum, for example an amount of money. Passed to the Facebook logger.
     **/
    data class Data(val name: String, val params: Map<String, Any?>, val valueToSum: Double? = null)

    /**
     * Null by default; logEvent skips any service whose data is null.
     */
    val firebase: Data? get() = null
    val facebook: Data? get() = null
    val singular: Data? get() = null
}
