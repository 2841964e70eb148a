/*
 * Tracks the pending request and whether the country has only one area code.
 */
package com.valnezo.pnp.ui.scheduleCall

data class ScheduleViewState(
    val isPending: Boolean = true,
    val hasOneCountryCode: Boolean = true,
)
