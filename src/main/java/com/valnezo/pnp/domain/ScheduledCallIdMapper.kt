/*
 * Turns the first cursor column into a ScheduledCallId and hands it to the supplied mapper.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.ScheduledCallId
import kotlin.jvm.functions.Function1

internal class ScheduledCallIdMapper(
    private val mapper: (ScheduledCallId?) -> Any,
    private val impl: PersoQueriesImpl
) : Function1<SqlCursor, Any> {
    /**
     * A null column skips the adapter, so the mapper receives null instead of a decoded id.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper(
        cursor.getLong(0)?.let { impl.database.persoAdapter.scheduledCallIdAdapter.decode(it) }
    )
}
