/*
 * Reads, inserts and deletes rows of the persoMultiVideoChoice table with SQLDelight, keyed by
 * persoId. On the way in, each value is turned into a column value by the database's
 * persoMultiVideoChoice adapters, and on the way out it is turned back. A read returns a live
 * Query that registers in the shared selectMultiVideoChoice list. Each insert or delete then
 * notifies that list, so active reads run again and see the change.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoiceQueries
import com.valnezo.pnp.persistence.perso.SelectMultiVideoChoice

internal class PersoMultiVideoChoiceQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PersoMultiVideoChoiceQueries {
  /**
   * Listeners for every SelectMultiVideoChoiceQuery built here; notifyQueries after a write walks
   * this list, and copy-on-write lets listeners change while it is walked.
   */
  internal val selectMultiVideoChoice: MutableList<Query<*>> = copyOnWriteList()


  private inner class SelectMultiVideoChoiceQuery<out T : Any>(
     val persoId: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectMultiVideoChoice, mapper) {
    // The first number identifies the statement to the driver, and the trailing 1 is the parameter
    // count for the single placeholder.
    override fun execute(): SqlCursor = driver.executeQuery(
      -308023428,
        """
    SELECT targetVideo, left, top, right, bottom
    FROM persoMultiVideoChoice
    WHERE persoId = ?
    """.trimIndent(),
      1
    ) {
      // Indexes are 1-based; persoId is encoded to a Long before binding.
      bindLong(
          1,
          
          
          database.persoMultiVideoChoiceAdapter.persoIdAdapter.encode(persoId)
        )
    }

    override fun toString() = "persoMultiVideoChoice.sq:selectMultiVideoChoice"
  }

   /**
    * Cursor indexes 0 to 4 follow the SELECT column order, and each !! makes a NULL column throw
    * instead of reaching mapper.
    */
   override fun <T : Any> selectMultiVideoChoice(persoId: PersoId, mapper: (
      targetVideo: VideoUrl,
      left: X,
      top: Y,
      right: X,
      bottom: Y
  ) -> T): Query<T> = SelectMultiVideoChoiceQuery(persoId = persoId) { cursor ->
    mapper(
        
          
          database.persoMultiVideoChoiceAdapter.targetVideoAdapter.decode(cursor.getString(0)!!),
        database.persoMultiVideoChoiceAdapter.leftAdapter.decode(cursor.getLong(1)!!),
        database.persoMultiVideoChoiceAdapter.topAdapter.decode(cursor.getLong(2)!!),
        database.persoMultiVideoChoiceAdapter.rightAdapter.decode(cursor.getLong(3)!!),
        database.persoMultiVideoChoiceAdapter.bottomAdapter.decode(cursor.getLong(4)!!)
    )
  }

   /**
    * Maps each row straight into a SelectMultiVideoChoice with the same field order.
    */
   override fun selectMultiVideoChoice(persoId: PersoId): Query<SelectMultiVideoChoice> = selectMultiVideoChoice(persoId) { targetVideo, left, top, right, bottom ->
    SelectMultiVideoChoice(
      targetVideo,
      left,
      top,
      right,
      bottom
    )
  }

   override fun insertMultiVideoChoice(
    persoId: PersoId,
    targetVideo: VideoUrl,
    left: X,
    top: Y,
    right: X,
    bottom: Y
  ) {
    // VALUES is positional, so bind order must match the table's column order.
    driver.execute(-138124487, """
        |INSERT INTO persoMultiVideoChoice
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(1, database.persoMultiVideoChoiceAdapter.persoIdAdapter.encode(persoId))
      bindString(2, database.persoMultiVideoChoiceAdapter.targetVideoAdapter.encode(targetVideo))
      bindLong(3, database.persoMultiVideoChoiceAdapter.leftAdapter.encode(left))
      bindLong(4, database.persoMultiVideoChoiceAdapter.topAdapter.encode(top))
      bindLong(5, database.persoMultiVideoChoiceAdapter.rightAdapter.encode(right))
      bindLong(6, database.persoMultiVideoChoiceAdapter.bottomAdapter.encode(bottom))
        }
    // The lambda yields the select listeners to refresh, under the same identifier used for
    // execute.
    notifyQueries(-138124487, {database.persoMultiVideoChoiceQueries.selectMultiVideoChoice})
  }

   override fun deleteMultiVideoChoiceForPerso(persoId: PersoId) {
    driver.execute(-999550917, """
        |DELETE FROM persoMultiVideoChoice
        |WHERE persoId = ?
        """.trimMargin(), 1) {
          bindLong(1, database.persoMultiVideoChoiceAdapter.persoIdAdapter.encode(persoId))
        }
    // Notifies even when no row matched the persoId.
    notifyQueries(-999550917, {database.persoMultiVideoChoiceQueries.selectMultiVideoChoice})
  }
}
