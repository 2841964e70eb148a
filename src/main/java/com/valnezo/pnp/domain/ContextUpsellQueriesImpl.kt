/*
 * Stores one context upsell product per row in SQLite. Inserts mark the row valid, and
 * invalidation flags every row stale while keeping the product. Both writes notify
 * selectContextUpsell listeners, so observing queries reload after each change.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.persistence.ContextUpsellQueries
import com.valnezo.pnp.persistence.SelectContextUpsell

internal class ContextUpsellQueriesImpl(
  public val database: DatabaseImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver), ContextUpsellQueries {
  /**
   * Holds the listener list of live selectContextUpsell queries, and both write methods pass it to
   * notifyQueries.
   */
  internal val selectContextUpsell: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The product is read as text and decoded through contextUpsellAdapter.productAdapter, and NULL
   * stays null. isValid is true only for the value 1.
   */
  public override fun <T : Any> selectContextUpsell(mapper: (product: PnpProductId?, isValid: Boolean) -> T):
      Query<T> = Query(-1278626578, selectContextUpsell, driver, "contextUpsell.sq",
      "selectContextUpsell", """SELECT product, isValid
  |FROM contextUpsell""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)?.let { database.contextUpsellAdapter.productAdapter.decode(it) },
      cursor.getLong(1)!! == 1L
    )
  }

  public override fun selectContextUpsell(): Query<SelectContextUpsell> = selectContextUpsell { product,
      isValid ->
    SelectContextUpsell(
      product,
      isValid
    )
  }

  public override fun invalidateContextUpsell() {
    // This updates all rows, so a previously stored product is still returned but reads as
    // invalid.
    driver.execute(-923967473, """UPDATE contextUpsell
        |SET isValid = 0""".trimMargin(), 0)
    notifyQueries(-923967473) { database.contextUpsellQueries.selectContextUpsell }
  }

  public override fun insertContextUpsell(product: PnpProductId?) {
    // This uses the fixed id 0, so OR REPLACE overwrites a conflicting row. A null product still
    // inserts a row with isValid 1.
    driver.execute(214114897,
        """INSERT OR REPLACE INTO contextUpsell (id, product, isValid)
        |VALUES (0, ?, 1)""".trimMargin(), 1) {
      bindString(1, product?.let { database.contextUpsellAdapter.productAdapter.encode(it) })
    }
    notifyQueries(214114897) { database.contextUpsellQueries.selectContextUpsell }
  }
}
