/*
 * Enumerates two options, MODIFY and RESCHEDULE, with no other data.
 */
package com.valnezo.pnp.ui.parent.perso

enum class ScheduleCallDialogOptions { MODIFY, RESCHEDULE }
