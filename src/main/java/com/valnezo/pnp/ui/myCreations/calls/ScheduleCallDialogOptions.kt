/*
 * Two choices of the schedule-call dialog: modify or reschedule.
 */
package com.valnezo.pnp.ui.myCreations.calls

enum class ScheduleCallDialogOptions {
    MODIFY, RESCHEDULE
}
