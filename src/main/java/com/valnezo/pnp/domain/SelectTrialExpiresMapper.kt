/*
 * Reads one trial expiry from a query cursor and passes it to a mapper supplied by the caller.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import java.time.Instant

private class SelectTrialExpiresMapper(
    private val mapper: (trial_expires: Instant?) -> Any,
    private val queries: ProfileQueriesImpl,
) : (SqlCursor) -> Any {
    /**
     * Column 0 is read as a Long and decoded by trialExpiresAdapter. A NULL column skips the
     * adapter, so the mapper receives null.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper(
      cursor.getLong(0)?.let { queries.database.profileAdapter.trialExpiresAdapter.decode(it) }
    )
  }
