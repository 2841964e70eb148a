/*
 * Maps a product status row to a caller-chosen T, decoding the status text in column 0 and data
 * bytes in column 1 through the ecomProduct adapters; a null in either throws.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import ugm.sdk.pnp.catalog.v1.ProductDetails

private class SelectProductStatusCursorMapper<out T : Any>(
  private val mapper: (status: ProductDetails.Status, data_: ProductDetails) -> T,
  private val queries: EcomProductQueriesImpl,
) : Function1<SqlCursor, T> {
  override operator fun invoke(cursor: SqlCursor): T = mapper(
    queries.database.ecomProductAdapter.statusAdapter.decode(cursor.getString(0)!!),
    queries.database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(1)!!)
  )
}
