/*
 * Reports, as an observable query, whether the connection's last write changed any row; SQLite's
 * changes() > 0 yields 1 or 0, and the mapper turns that into a Boolean.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.persistence.CommonQueries

internal class CommonQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CommonQueries {
  /**
   * Listeners of wasDbChanged queries; each Query built below registers into this list.
   */
  internal val wasDbChanged: MutableList<Query<*>> = copyOnWriteList()

  /**
   * changes() counts the rows touched by the connection's last INSERT, UPDATE or DELETE.
   */
  override fun wasDbChanged(): Query<Boolean> = Query(-1540914066, wasDbChanged, driver,
      "common.sq", "wasDbChanged", "SELECT changes() > 0") { cursor ->
    cursor.getLong(0)!! == 1L
  }
}
