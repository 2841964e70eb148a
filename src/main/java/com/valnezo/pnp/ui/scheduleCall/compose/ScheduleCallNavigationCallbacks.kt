/*
 * Holds the navigation and dialog actions the schedule-call screen can trigger, passed as one
 * value.
 */
package com.valnezo.pnp.ui.scheduleCall.compose

import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import java.time.ZonedDateTime

/**
 * Every field defaults to a no-op, so a caller can supply only the actions it needs.
 */
data class ScheduleCallNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onGoBack: () -> Unit = {},
    val onGoBackToPlayer: (PendingCallRequestDto) -> Unit = {},
    val onShowDatePicker: (ZonedDateTime, (Int, Int, Int) -> Unit) -> Unit = { _, _ -> },
    val onShowTimePicker: (Int, Int, (Int, Int) -> Unit) -> Unit = { _, _, _ -> },
)
