/*
 * Runs the SQL for the amazonPayment table through a SqlDriver: two read queries and three writes.
 * Each read creates a Query registered in one of two listener lists. Each write calls
 * notifyQueries with the lists returned by notified, so listeners of both reads are told to
 * refresh after any insert or delete. Columns are read and bound by position in the order id,
 * amazonUserId, isSubscription, isCanceled, dateFrom, dateTo, sku. Booleans are stored as 1 or 0,
 * and id passes through the database's id adapter.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.persistence.AmazonPayment
import com.valnezo.pnp.persistence.AmazonPaymentQueries

internal class AmazonPaymentQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AmazonPaymentQueries {
  /**
   * Listener list for the list query; notified includes it so writes trigger a refresh.
   */
  internal val selectAmazonPaymentList: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAmazonPaymentCount: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column indices must match the table's column order. Any stored flag value other than 1 maps to
   * false, and a null column fails the !! checks.
   */
  override fun <T : Any> selectAmazonPaymentList(mapper: (
    id: ExternalOrderId,
    amazonUserId: String,
    isSubscription: Boolean,
    isCanceled: Boolean,
    dateFrom: Long,
    dateTo: Long,
    sku: String
  ) -> T): Query<T> = Query(-1930463018, selectAmazonPaymentList, driver, "amazonPayment.sq",
      "selectAmazonPaymentList", "SELECT *\nFROM amazonPayment") { cursor ->
    mapper(
      database.amazonPaymentAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!
    )
  }

  override fun selectAmazonPaymentList(): Query<AmazonPayment> =
      selectAmazonPaymentList(::AmazonPayment)

  override fun selectAmazonPaymentCount(): Query<Long> = Query(-1261367467,
      selectAmazonPaymentCount, driver, "amazonPayment.sq", "selectAmazonPaymentCount",
      "SELECT COUNT(*)\nFROM amazonPayment") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * INSERT OR REPLACE means a row with a conflicting key is replaced rather than causing an error.
   */
  override fun insertAmazonPayment(amazonPayment: AmazonPayment) {
    driver.execute(1616287429, """
        |INSERT OR REPLACE INTO amazonPayment (id, amazonUserId, isSubscription, isCanceled, dateFrom, dateTo, sku)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
      bindString(1, database.amazonPaymentAdapter.idAdapter.encode(amazonPayment.id))
      bindString(2, amazonPayment.amazonUserId)
      bindLong(3, if (amazonPayment.isSubscription) 1L else 0L)
      bindLong(4, if (amazonPayment.isCanceled) 1L else 0L)
      bindLong(5, amazonPayment.dateFrom)
      bindLong(6, amazonPayment.dateTo)
      bindString(7, amazonPayment.sku)
    }
    notifyQueries(1616287429) { notified() }
  }

  override fun deleteAmazonPayment(id: ExternalOrderId) {
    driver.execute(-1477296201, "DELETE FROM amazonPayment\nWHERE id = ?", 1) {
      bindString(1, database.amazonPaymentAdapter.idAdapter.encode(id))
    }
    notifyQueries(-1477296201) { notified() }
  }

  override fun deleteAllAmazonPayments() {
    // Removes every row with no bound parameters, hence the count of 0.
    driver.execute(1779409911, "DELETE FROM amazonPayment", 0)
    notifyQueries(1779409911) { notified() }
  }

  private fun notified(): List<Query<*>> = database.amazonPaymentQueries.selectAmazonPaymentList +
      database.amazonPaymentQueries.selectAmazonPaymentCount
}
