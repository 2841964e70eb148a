/*
 * Decodes the single video streaming flattening column of a cursor row and passes it to the
 * supplied mapper.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import kotlin.jvm.functions.Function1

internal class VideoStreamingFlatteningMapper(
    private val mapper: (video_streaming_flattening: FlatteningStatus<*>?) -> Any,
    private val impl: PersoQueriesImpl
) : Function1<SqlCursor, Any> {
    /**
     * A null column reaches the mapper as null without touching the adapter.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper(
        cursor.getBytes(0)?.let { impl.database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) }
    )
}
