/*
 * Screen state holding the calendar items, empty until the first load finishes.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar

import com.valnezo.pnp.data.kids_corner.AdventCalendarItem

data class AdventCalendarViewState(
    val movies: List<AdventCalendarItem> = mutableListOf(),
)
