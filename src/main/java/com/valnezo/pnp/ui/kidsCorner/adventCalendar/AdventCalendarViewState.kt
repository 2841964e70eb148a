/*
 * UI state for the calendar; it starts with an empty item list.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar

import com.valnezo.pnp.data.kidsCorner.AdventCalendarItem

data class AdventCalendarViewState(
   val movies: List<AdventCalendarItem> = ArrayList(),
)
