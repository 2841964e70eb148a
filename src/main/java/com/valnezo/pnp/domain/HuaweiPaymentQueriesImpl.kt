/*
 * Keeps Huawei in-app purchases in the huaweiPayment table: an id, the purchase data text and its
 * signature. Queries for one id, for all rows or for the count are handed out as Query objects
 * that re-run when notified. Each insert or delete runs its SQL and then notifies all three
 * listener lists. Only the id passes through huaweiPaymentAdapter.idAdapter; the two text columns
 * are stored and read unchanged.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.persistence.HuaweiPayment
import com.valnezo.pnp.persistence.HuaweiPaymentQueries

/**
 * The mappers get the columns in table order: id, inAppPurchaseData, inAppDataSignature.
 */
internal class HuaweiPaymentQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), HuaweiPaymentQueries {
  /**
   * Listeners of per-id queries; SelectHuaweiPaymentQuery registers into this list.
   */
  internal val selectHuaweiPayment: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners of the whole-table list query.
   */
  internal val selectHuaweiPaymentList: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners of the count query.
   */
  internal val selectHuaweiPaymentCount: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper's sku and purchase_token parameters receive inAppPurchaseData and
   * inAppDataSignature by position, whatever their names.
   */
  override fun <T : Any> selectHuaweiPayment(externalOrderId: ExternalOrderId, mapper: (
    externalOrderId: ExternalOrderId,
    sku: String,
    purchase_token: String
  ) -> T): Query<T> = SelectHuaweiPaymentQuery(externalOrderId) { cursor -> map(cursor, mapper) }

  /**
   * Uses the HuaweiPayment constructor as the mapper.
   */
  override fun selectHuaweiPayment(externalOrderId: ExternalOrderId): Query<HuaweiPayment> =
      selectHuaweiPayment(externalOrderId, ::HuaweiPayment)

  /**
   * COUNT(*) yields one non-null row, so an empty table gives 0.
   */
  override fun selectHuaweiPaymentCount(): Query<Long> = Query(-1688306473,
      selectHuaweiPaymentCount, driver, "huaweiPayment.sq", "selectHuaweiPaymentCount",
      "SELECT COUNT(*)\nFROM huaweiPayment") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads every row through map; an empty table gives no rows.
   */
  override fun <T : Any> selectHuaweiPaymentList(mapper: (
    externalOrderId: ExternalOrderId,
    sku: String,
    purchase_token: String
  ) -> T): Query<T> = Query(1052305688, selectHuaweiPaymentList, driver, "huaweiPayment.sq",
      "selectHuaweiPaymentList", "SELECT *\nFROM huaweiPayment") { cursor -> map(cursor, mapper) }

  override fun selectHuaweiPaymentList(): Query<HuaweiPayment> =
      selectHuaweiPaymentList(::HuaweiPayment)

  /**
   * With OR REPLACE, a row whose key conflicts is replaced instead of making the insert fail.
   */
  override fun insertHuaweiPayment(huawei_payment: HuaweiPayment) {
    driver.execute(-526417217, """
        |INSERT OR REPLACE INTO huaweiPayment (id, inAppPurchaseData, inAppDataSignature)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
      // The id is encoded exactly as the per-id select encodes it, so later lookups match this
      // row.
      bindString(1, database.huaweiPaymentAdapter.idAdapter.encode(huawei_payment.id))
      // The text is bound unchanged; map returns it as column 1.
      bindString(2, huawei_payment.inAppPurchaseData)
      bindString(3, huawei_payment.inAppDataSignature)
    }
    // Notification comes after the write, so re-run queries already see the new row.
    notifyQueries(-526417217) { notified() }
  }

  override fun deleteAllHuaweiPayments() {
    // Clears the table; the count query will then report 0.
    driver.execute(1337024167, "DELETE FROM huaweiPayment", 0)
    notifyQueries(1337024167) { notified() }
  }

  /**
   * An id with no row deletes nothing, yet listeners are still notified.
   */
  override fun deleteHuaweiPayment(externalOrderId: ExternalOrderId) {
    driver.execute(-1919618647, "DELETE FROM huaweiPayment\nWHERE id = ?", 1) {
      bindString(1, database.huaweiPaymentAdapter.idAdapter.encode(externalOrderId))
    }
    // All three lists are notified because one deletion affects the single-row, list and count
    // results.
    notifyQueries(-1919618647) { notified() }
  }

  /**
   * The lists are concatenated at call time, so queries added since construction are included.
   */
  private fun notified(): List<Query<*>> = database.huaweiPaymentQueries.selectHuaweiPayment +
      database.huaweiPaymentQueries.selectHuaweiPaymentList +
      database.huaweiPaymentQueries.selectHuaweiPaymentCount

  /**
   * Columns are read by index 0 to 2; a NULL in any of them fails at its !!.
   */
  private fun <T : Any> map(cursor: SqlCursor, mapper: (ExternalOrderId, String, String) -> T): T =
      mapper(
        database.huaweiPaymentAdapter.idAdapter.decode(cursor.getString(0)!!),
        cursor.getString(1)!!,
        cursor.getString(2)!!
      )

  /**
   * The externalOrderId is held for the query's lifetime and bound anew on every execute.
   */
  private inner class SelectHuaweiPaymentQuery<out T : Any>(
    val externalOrderId: ExternalOrderId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectHuaweiPayment, mapper) {
    // Each run re-binds the id and issues this statement under its integer identifier.
    override fun execute(): SqlCursor = driver.executeQuery(-98405720, """
    |SELECT *
    |FROM huaweiPayment
    |WHERE id = ?
    """.trimMargin(), 1) {
      // Uses the same idAdapter encoding as the insert, so stored rows match.
      bindString(1, database.huaweiPaymentAdapter.idAdapter.encode(externalOrderId))
    }

    // The same file:label pair style that the other queries pass to Query.
    override fun toString(): String = "huaweiPayment.sq:selectHuaweiPayment"
  }
}
