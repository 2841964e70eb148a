/*
 * Lists the call actions: placing, scheduling or rescheduling a call.
 */
package com.valnezo.pnp.ui.myCreations.calls

enum class CallType {
    PLACE_CALL, SCHEDULE_CALL, RESCHEDULE
}
