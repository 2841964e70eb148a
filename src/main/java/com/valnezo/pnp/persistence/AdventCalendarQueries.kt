/*
 * Reads and records opened advent-calendar days; each select row maps to a caller type, by default
 * AdventCalendar.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AdventCalendarQueries : Transacter {
  /**
   * The mapper receives the day id, year and month in that order.
   */
  fun <T : Any> selectOpenedCalendars(mapper: (
    id: Int,
    yearClicked: Int,
    monthClicked: Int
  ) -> T): Query<T>

  fun selectOpenedCalendars(): Query<AdventCalendar>

  fun insertOpenedCalendars(
    id: Int?,
    yearClicked: Int,
    monthClicked: Int
  )
}
