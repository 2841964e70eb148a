/*
 * Reads one user id from a query cursor and hands it to a mapper supplied by the caller.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.UserId

private class SelectUserIdMapper(
    private val mapper: (user_id: UserId?) -> Any,
    private val queries: ProfileQueriesImpl,
) : (SqlCursor) -> Any {
    /**
     * Column 0 is read as a Long and decoded by user_idAdapter only when it is not null.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper(
      cursor.getLong(0)?.let { queries.database.profileAdapter.user_idAdapter.decode(it) }
    )
  }
