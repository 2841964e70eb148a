/*
 * Defines a call-type key string and an enum of three call actions.
 */
package com.valnezo.pnp.ui.myCreations.calls

object AudioPlayerNavigation {
    const val KEY_CALL_TYPE = "KEY_CALL_TYPE"

    enum class CallType {
        PLACE_CALL, SCHEDULE_CALL, RESCHEDULE
    }
}
