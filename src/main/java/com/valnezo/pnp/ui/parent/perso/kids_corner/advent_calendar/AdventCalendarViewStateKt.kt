/*
 * Exposes the state's movies list under the name items, returning that same list.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar

import com.valnezo.pnp.data.kids_corner.AdventCalendarItem

val AdventCalendarViewState.items: List<AdventCalendarItem>
    get() = movies
