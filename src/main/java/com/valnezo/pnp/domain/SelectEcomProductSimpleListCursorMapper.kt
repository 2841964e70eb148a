/*
 * Maps one row of the simple product list query to a caller-chosen T, decoding stored columns
 * through the ecomProduct adapters held by the queries' database.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.ProductDetails

private class SelectEcomProductSimpleListCursorMapper<out T : Any>(
    private val mapper: (id: PnpProductId, status: ProductDetails.Status, products: String?, title: String?, priceCents: Int?, currencyCode: String?, productType: String?, data_: ProductDetails) -> T,
    private val queries: EcomProductQueriesImpl,
) : Function1<SqlCursor, T> {
  /**
   * Columns 0, 1 and 7 must be non-null or !! throws, while columns 2 to 6 pass through as
   * nullable and column 4 is read as Long and narrowed to Int.
   */
  override operator fun invoke(cursor: SqlCursor): T = mapper(
    queries.database.ecomProductAdapter.idAdapter.decode(cursor.getString(0)!!),
    queries.database.ecomProductAdapter.statusAdapter.decode(cursor.getString(1)!!),
    cursor.getString(2),
    cursor.getString(3),
    cursor.getLong(4)?.toInt(),
    cursor.getString(5),
    cursor.getString(6),
    queries.database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(7)!!)
  )
}
