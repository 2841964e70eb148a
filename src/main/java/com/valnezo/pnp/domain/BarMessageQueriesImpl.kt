/*
 * Keeps one cached bar message in SQLite through SQLDelight. Inserts store the encoded message and
 * mark it valid. Invalidation clears only the flag. Each write notifies the selectBarMessage
 * listeners so live queries re-run.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.persistence.BarMessageQueries
import com.valnezo.pnp.persistence.SelectBarMessage
import ugm.sdk.pnp.catalog.v1.BarMessage

internal class BarMessageQueriesImpl(
  public val database: DatabaseImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver), BarMessageQueries {
  /**
   * Holds the listeners of live selectBarMessage queries, and both writes pass it to
   * notifyQueries.
   */
  internal val selectBarMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * isValid becomes true only when the stored integer is 1, so 0 after invalidation reads false. A
   * NULL data column skips the adapter and yields null.
   */
  public override fun <T : Any> selectBarMessage(mapper: (isValid: Boolean, data_: BarMessage?) ->
      T): Query<T> = Query(-1302448342, selectBarMessage, driver, "barMessage.sq",
      "selectBarMessage", "SELECT isValid, data\nFROM barMessage") { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getBytes(1)?.let { database.barMessageAdapter.data_Adapter.decode(it) }
    )
  }

  public override fun selectBarMessage(): Query<SelectBarMessage> = selectBarMessage {
      isValid, data_ ->
    SelectBarMessage(
      isValid,
      data_
    )
  }

  public override fun insertBarMessage(data_: BarMessage?) {
    // The fixed id 1 and OR REPLACE make a repeated insert overwrite the conflicting row instead
    // of failing, and isValid is reset to 1.
    driver.execute(-1411679065,
        """INSERT OR REPLACE INTO barMessage (id, isValid, data)
        |VALUES (1, 1, ?)""".trimMargin(), 1) {
      bindBytes(1, data_?.let { database.barMessageAdapter.data_Adapter.encode(it) })
    }
    notifyQueries(-1411679065) { database.barMessageQueries.selectBarMessage }
  }

  public override fun invalidateBarMessage() {
    // With no WHERE clause, every row is flagged invalid while its data stays readable.
    driver.execute(-1387899991, """UPDATE barMessage
        |SET isValid = 0""".trimMargin(), 0)
    notifyQueries(-1387899991) { database.barMessageQueries.selectBarMessage }
  }
}
