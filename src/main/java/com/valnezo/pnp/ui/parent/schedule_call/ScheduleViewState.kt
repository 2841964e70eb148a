/*
 * Both flags start true: progress shows and the area-code spinner is hidden.
 */
package com.valnezo.pnp.ui.parent.schedule_call

data class ScheduleViewState(
    val isPending: Boolean = true,
    val hasOneCountryCode: Boolean = true
)
