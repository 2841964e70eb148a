/*
 * Exposes the state's movies list under the name items and returns the same list.
 */
@file:JvmName("AdventCalendarViewStateKt")

package com.valnezo.pnp.ui.kidsCorner.adventCalendar

import com.valnezo.pnp.data.kidsCorner.AdventCalendarItem

val AdventCalendarViewState.items: List<AdventCalendarItem>
  get() = movies
