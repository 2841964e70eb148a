/*
 * Reads and writes the adventCalendar table through a SqlDriver: selects map each row's three
 * integer columns through a lambda, and each insert-or-replace then notifies the registered select
 * queries so their observers re-run.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.persistence.AdventCalendar
import com.valnezo.pnp.persistence.AdventCalendarQueries

internal class AdventCalendarQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : AdventCalendarQueries, TransacterImpl(driver) {
  /**
   * Live select queries register here, and inserts notify this list.
   */
  internal val selectOpenedCalendars: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, so SELECT * must return id, yearClicked and monthClicked in that
   * order; a NULL value throws at the !! check.
   */
  public override fun <T : Any> selectOpenedCalendars(mapper: (
    id: Int,
    yearClicked: Int,
    monthClicked: Int
  ) -> T): Query<T> = Query(-306787948, selectOpenedCalendars, driver, "adventCalendar.sq",
      "selectOpenedCalendars", """
  |SELECT *
  |FROM adventCalendar
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!.toInt()
    )
  }

  public override fun selectOpenedCalendars(): Query<AdventCalendar> = selectOpenedCalendars { id, yearClicked, monthClicked ->
    AdventCalendar(
      id,
      yearClicked,
      monthClicked
    )
  }

  public override fun insertOpenedCalendars(
    id: Int?,
    yearClicked: Int,
    monthClicked: Int
  ) {
    driver.execute(-301307337, """
        |INSERT OR REPLACE INTO adventCalendar
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindLong(1, id?.toLong())
          bindLong(2, yearClicked.toLong())
          bindLong(3, monthClicked.toLong())
        }
    // This re-runs the listeners registered on database.adventCalendarQueries, which must be the
    // instance that callers query.
    notifyQueries(-301307337) { database.adventCalendarQueries.selectOpenedCalendars }
  }
}
