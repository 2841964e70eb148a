/*
 * Stores and reads Google Play purchases in the googlePayment table through a SQLDelight driver.
 * Reads return Query objects whose mapper turns each cursor row into a caller-chosen type through
 * map, which decodes the id and external code with the database's googlePaymentAdapter. Each write
 * runs its SQL first and then notifies every query held in the three listener lists. Observers of
 * one payment, of the list or of the count therefore re-run after any insert or delete. map reads
 * columns by position, so it relies on SELECT * returning id, isSubscription, externalCode,
 * packageName and token in the order the insert names them.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.persistence.GooglePaymentQueries

internal class GooglePaymentQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GooglePaymentQueries {
  /**
   * Listeners of single-payment queries; SelectGooglePaymentQuery registers into this list, and
   * notified reads it back.
   */
  internal val selectGooglePayment: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners of the whole-table list query.
   */
  internal val selectGooglePaymentList: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners of the row-count query.
   */
  internal val selectGooglePaymentCount: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The id is kept inside the query and encoded only when the query executes, so the same Query
   * can re-run after each notification.
   */
  override fun <T : Any> selectGooglePayment(id: ExternalOrderId, mapper: (
    id: ExternalOrderId,
    isSubscription: Boolean,
    external_code: ExternalSkuId,
    package_name: String,
    token: String
  ) -> T): Query<T> = SelectGooglePaymentQuery(id) { cursor -> map(cursor, mapper) }

  /**
   * The default mapper is the GooglePayment constructor, which receives the columns in map's
   * order.
   */
  override fun selectGooglePayment(id: ExternalOrderId): Query<GooglePayment> =
      selectGooglePayment(id, ::GooglePayment)

  /**
   * Maps every row of the table with the caller's mapper; an empty table gives an empty result.
   */
  override fun <T : Any> selectGooglePaymentList(mapper: (
    id: ExternalOrderId,
    isSubscription: Boolean,
    external_code: ExternalSkuId,
    package_name: String,
    token: String
  ) -> T): Query<T> = Query(-1184283706, selectGooglePaymentList, driver, "googlePayment.sq",
      "selectGooglePaymentList", "SELECT *\nFROM googlePayment") { cursor -> map(cursor, mapper) }

  override fun selectGooglePaymentList(): Query<GooglePayment> =
      selectGooglePaymentList(::GooglePayment)

  /**
   * COUNT(*) always returns exactly one row, so getLong(0) is not null here; an empty table gives
   * 0.
   */
  override fun selectGooglePaymentCount(): Query<Long> = Query(1412934581,
      selectGooglePaymentCount, driver, "googlePayment.sq", "selectGooglePaymentCount",
      "SELECT COUNT(*)\nFROM googlePayment") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertGooglePayment(googlePayment: GooglePayment) {
    // A purchase seen again (same order id) replaces its row.
    driver.execute(-1603416523, """
        |INSERT OR REPLACE INTO googlePayment (id, isSubscription, externalCode, packageName, token)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      // The id is encoded with the same idAdapter that the per-id select uses, so a lookup finds
      // rows written here.
      bindString(1, database.googlePaymentAdapter.idAdapter.encode(googlePayment.id))
      // Stored as 1 or 0; map reads the value back as true only when it is exactly 1.
      bindLong(2, if (googlePayment.isSubscription) 1L else 0L)
      bindString(3, database.googlePaymentAdapter.externalCodeAdapter.encode(googlePayment.externalCode))
      bindString(4, googlePayment.packageName)
      bindString(5, googlePayment.token)
    }
    // Runs after the write. A replace can change a single row, the list and the count, so all
    // three listener lists are notified.
    notifyQueries(-1603416523) { notified() }
  }

  override fun deleteGooglePayment(id: ExternalOrderId) {
    // An id with no matching row changes nothing, but listeners are still notified.
    driver.execute(1948370211, "DELETE FROM googlePayment\nWHERE id = ?", 1) {
      bindString(1, database.googlePaymentAdapter.idAdapter.encode(id))
    }
    notifyQueries(1948370211) { notified() }
  }

  override fun deleteAllGooglePayments() {
    // This statement has no placeholders, so it takes no binder and 0 parameters.
    driver.execute(-1255466021, "DELETE FROM googlePayment", 0)
    notifyQueries(-1255466021) { notified() }
  }

  /**
   * The lists are concatenated on each call, so queries registered after construction are
   * included.
   */
  private fun notified(): List<Query<*>> = database.googlePaymentQueries.selectGooglePayment +
      database.googlePaymentQueries.selectGooglePaymentList +
      database.googlePaymentQueries.selectGooglePaymentCount

  /**
   * Column 1 becomes true only for 1L; each !! fails on a NULL column.
   */
  private fun <T : Any> map(cursor: SqlCursor, mapper: (ExternalOrderId, Boolean, ExternalSkuId,
      String, String) -> T): T = mapper(
    database.googlePaymentAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getLong(1)!! == 1L,
    database.googlePaymentAdapter.externalCodeAdapter.decode(cursor.getString(2)!!),
    cursor.getString(3)!!,
    cursor.getString(4)!!
  )

  /**
   * An inner class, so execute can reach driver and database; each instance joins the
   * selectGooglePayment listener list.
   */
  private inner class SelectGooglePaymentQuery<out T : Any>(
    val id: ExternalOrderId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectGooglePayment, mapper) {
    // Called on every run of the query; the integer identifies this statement to the driver
    // alongside its SQL.
    override fun execute(): SqlCursor = driver.executeQuery(-2014379154, """
    |SELECT *
    |FROM googlePayment
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, database.googlePaymentAdapter.idAdapter.encode(id))
    }

    // Gives the same file:label form that the other queries pass to Query.
    override fun toString(): String = "googlePayment.sq:selectGooglePayment"
  }
}
