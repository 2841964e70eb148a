/*
 * Reads a scheduled-call row and passes it to the caller's mapper. Columns 0 to 2 are passed as
 * raw nullable strings. Column 3 is turned into an Instant through scheduledCallTimeAdapter only
 * when it is not NULL; otherwise the mapper receives null for the call time.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import java.time.Instant

internal class PersoQueriesImplSelectScheduledCall1<out T : Any>(
  private val mapper: (
    countryCode: String?,
    code: String?,
    phoneNumber: String?,
    call_time: Instant?,
  ) -> T,
  private val queries: PersoQueriesImpl,
) : Function1<SqlCursor, T> {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0),
    cursor.getString(1),
    cursor.getString(2),
    cursor.getLong(3)?.let { queries.database.persoAdapter.scheduledCallTimeAdapter.decode(it) },
  )
}
