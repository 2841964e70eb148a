/*
 * Keeps a one-row upsell record in the myCreationsUpSell table, with reads and writes going
 * straight through the SqlDriver. The read builds a Query that maps six columns into a caller's
 * mapper or into SelectUpsellFlags. Each write is one UPDATE on the row whose id is 1. After it,
 * notifyQueries is handed the selectUpsellFlags list taken from the database's instance, so live
 * queries registered there re-run and see the new values.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.persistence.MyCreationsUpSellQueries
import com.valnezo.pnp.persistence.SelectUpsellFlags

internal class MyCreationsUpSellQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MyCreationsUpSellQueries {
  /**
   * These are the queries that every write in this class notifies. The list is copy-on-write, so
   * listeners can be added or removed while a notification walks it.
   */
  internal val selectUpsellFlags: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The query has no WHERE clause, so each row in the table gives one mapped value. The columns
   * are read by position, so the order in the SELECT must match the cursor indices 0 to 5.
   */
  public override fun <T : Any> selectUpsellFlags(mapper: (
    isRateTurn: Boolean,
    wasRateAdded: Boolean,
    firstPrompt: String,
    lastPrompt: String,
    lastVersionPrompt: String,
    promptCount: Int
  ) -> T): Query<T> = Query(1_596_343_635, selectUpsellFlags, driver, "myCreationsUpSell.sq",
      "selectUpsellFlags",
      """
      |SELECT isRateTurn, wasRateAdded, firstPrompt, lastPrompt, lastVersionPrompt, promptCount
      |FROM myCreationsUpSell
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getLong(1)!! == 1L,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt()
    )
  }

  /**
   * Feeds the same query into the generated row type, keeping argument order equal to column
   * order.
   */
  public override fun selectUpsellFlags(): Query<SelectUpsellFlags> = selectUpsellFlags { isRateTurn, wasRateAdded, firstPrompt, lastPrompt, lastVersionPrompt, promptCount ->
    SelectUpsellFlags(
      isRateTurn,
      wasRateAdded,
      firstPrompt,
      lastPrompt,
      lastVersionPrompt,
      promptCount
    )
  }

  public override fun updatePromptCount(promptCount: Int) {
    driver.execute(-1_914_637_481, """
        |UPDATE myCreationsUpSell
        |SET promptCount = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // The Int is widened to Long because the driver binds integers only as Long.
          bindLong(1, promptCount.toLong())
        }
    // The same number is given to execute and notifyQueries. The lambda is called only to fetch
    // the listener list to refresh.
    notifyQueries(-1_914_637_481) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }

  public override fun updateFirstPrompt(firstPrompt: String) {
    driver.execute(-349_044_352, """
        |UPDATE myCreationsUpSell
        |SET firstPrompt = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          bindString(1, firstPrompt)
        }
    notifyQueries(-349_044_352) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }

  public override fun updateLastPrompt(lastPrompt: String) {
    driver.execute(906_987_726, """
        |UPDATE myCreationsUpSell
        |SET lastPrompt = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          bindString(1, lastPrompt)
        }
    notifyQueries(906_987_726) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }

  public override fun updateLastVersionPrompt(lastVersionPrompt: String) {
    driver.execute(-1_036_786_254, """
        |UPDATE myCreationsUpSell
        |SET lastVersionPrompt = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          bindString(1, lastVersionPrompt)
        }
    notifyQueries(-1_036_786_254) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }

  public override fun updateRateTurn(isRateTurn: Boolean) {
    driver.execute(814_614_449, """
        |UPDATE myCreationsUpSell
        |SET isRateTurn = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Mirrors the read side: true is written as 1, false as 0.
          bindLong(1, (if (isRateTurn) 1L else 0L))
        }
    notifyQueries(814_614_449) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }

  public override fun updateWasRateAdded(wasRateAdded: Boolean) {
    driver.execute(-803_588_277, """
        |UPDATE myCreationsUpSell
        |SET wasRateAdded = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          bindLong(1, (if (wasRateAdded) 1L else 0L))
        }
    notifyQueries(-803_588_277) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }

  /**
   * Resets every column in one statement. It passes zero bind arguments because all values are
   * literals in the SQL.
   */
  public override fun clearUpSellData() {
    driver.execute(768_970_521, """
        |UPDATE myCreationsUpSell
        |SET isRateTurn = 0,
        |    wasRateAdded = 0,
        |    firstPrompt = "",
        |    lastPrompt = "",
        |    lastVersionPrompt = "",
        |    promptCount = 0
        |WHERE id = 1
        """.trimMargin(), 0)
    notifyQueries(768_970_521) { database.myCreationsUpSellQueries.selectUpsellFlags }
  }
}
