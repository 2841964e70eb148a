/*
 * Reads one upsell code from a query cursor and passes it to a mapper supplied by the caller.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.PnpProductId

private class SelectUpsellCodeMapper(
    private val mapper: (upsell_code: PnpProductId?) -> Any,
    private val queries: ProfileQueriesImpl,
) : (SqlCursor) -> Any {
    /**
     * Column 0 is read as a String and decoded by upsellCodeAdapter. A NULL column bypasses
     * decoding and yields null.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper(
      cursor.getString(0)?.let { queries.database.profileAdapter.upsellCodeAdapter.decode(it) }
    )
  }
