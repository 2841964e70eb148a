/*
 * Enumerates three call kinds: PLACE_CALL, SCHEDULE_CALL and RESCHEDULE.
 */
package com.valnezo.pnp.ui.parent.perso

enum class CallType {
    PLACE_CALL,
    SCHEDULE_CALL,
    RESCHEDULE,
}
