/*
 * Stores one date per id in the watchReported table and reads it back. upsertVideo encodes both
 * values to longs through watchReportedAdapter and notifies the selectTime listener list. Any
 * Query from selectTime then re-runs its SELECT with the same encoded id.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.persistence.perso.VideoWatchedQueries
import java.time.Instant

internal class VideoWatchedQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), VideoWatchedQueries {
  internal val selectTime: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The date column must hold a value, because a NULL fails the non-null assertion before
   * decoding.
   */
  public override fun selectTime(id: PersoId): Query<Instant> = SelectTimeQuery(id) { cursor ->
    database.watchReportedAdapter.dateAdapter.decode(cursor.getLong(0)!!)
  }

  public override fun upsertVideo(id: PersoId?, date: Instant) {
    // No column list is given, so the two bound values fill the table's columns in declaration
    // order.
    driver.execute(432444510, """
        |INSERT OR REPLACE INTO watchReported
        |VALUES(?, ?)
        """.trimMargin(), 2) {
      bindLong(1, id?.let { database.watchReportedAdapter.idAdapter.encode(it) })
      bindLong(2, database.watchReportedAdapter.dateAdapter.encode(date))
    }
    notifyQueries(432444510) { database.videoWatchedQueries.selectTime }
  }

  private inner class SelectTimeQuery<out T : Any>(
    public val id: PersoId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectTime, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(870987735, """
    |SELECT date FROM watchReported
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.watchReportedAdapter.idAdapter.encode(id))
    }

    public override fun toString(): String = "videoWatched.sq:selectTime"
  }
}
