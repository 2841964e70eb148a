/*
 * Stores one pagination cursor as the row with id 1 in the pagination table. The type is converted
 * to and from a string through the database's paginationAdapter. Writing notifies the
 * selectPagination listeners.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.PaginationType
import com.valnezo.pnp.persistence.Pagination
import com.valnezo.pnp.persistence.PaginationQueries

internal class PaginationQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PaginationQueries {
  internal val selectPagination: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * ties the cursor indices to the table's column order: id, type, nextToken. nextToken
   * is read without an assertion, so NULL comes back as null.
   */
  public override fun <T : Any> selectPagination(mapper: (
    id: Long,
    type: PaginationType,
    nextToken: String?
  ) -> T): Query<T> = Query(485_602_934, selectPagination, driver, "pagination.sq",
      "selectPagination", """
      |SELECT *
      |FROM pagination
      |WHERE id = 1
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      database.paginationAdapter.typeAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)
    )
  }

  public override fun selectPagination(): Query<Pagination> = selectPagination { id, type, nextToken ->
    Pagination(
      id,
      type,
      nextToken
    )
  }

  /**
   * INSERT OR REPLACE with a fixed id either creates the single row or overwrites it, so repeated
   * calls never add rows.
   */
  public override fun insertPagination(type: PaginationType, nextToken: String?) {
    driver.execute(376_372_211, """
        |INSERT OR REPLACE INTO pagination (id, type, nextToken)
        |VALUES (1, ?, ?)
        """.trimMargin(), 2) {
          bindString(1, database.paginationAdapter.typeAdapter.encode(type))
          // A null nextToken binds SQL NULL, which selectPagination returns as null.
          bindString(2, nextToken)
        }
    notifyQueries(376_372_211) { database.paginationQueries.selectPagination }
  }
}
