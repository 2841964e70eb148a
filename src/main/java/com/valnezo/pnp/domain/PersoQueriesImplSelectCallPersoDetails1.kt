/*
 * Turns one cursor row of the call-details query into a caller-chosen result by reading 16 columns
 * in order and passing them to mapper. Columns 0, 1, 2 and 5 are read with !! before decoding, so
 * a NULL in any of them throws NullPointerException. Nullable adapted columns are decoded only
 * when they are not NULL, while plain strings and longs pass through unchanged. Each cursor index
 * must match the position of that column in the query's select list.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.perso.PersoDto
import java.time.Instant

/**
 * T is whatever mapper returns; PersoQueriesImplSelectCallPersoDetails2 is a mapper with this
 * exact shape that yields SelectCallPersoDetails.
 */
internal class PersoQueriesImplSelectCallPersoDetails1<out T : Any>(
  private val mapper: (
    title: ProductTitle,
    created_at: Instant,
    recipient: RecipientName,
    recipient_picture: String?,
    preview: ImageUrl?,
    form_id: FormId,
    scheduledCallId: ScheduledCallId?,
    scheduledCallCountryCode: String?,
    scheduledCallCode: String?,
    scheduledCallPhone: String?,
    scheduledCallTime: Instant?,
    flattening_call_streaming: PersoDto.FlatteningStatus<AudioUrl>?,
    voice_id: String?,
    persoAudioDuration: Long?,
    started_at: Instant?,
    archived_at: Instant?,
  ) -> T,
  private val queries: PersoQueriesImpl,
) : Function1<SqlCursor, T> {
  /**
   * voice_id at index 12 and the audio duration at index 13 use no adapter, so a NULL in either
   * reaches mapper as null.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    queries.database.persoAdapter.titleAdapter.decode(cursor.getString(0)!!),
    queries.database.persoAdapter.createdAtAdapter.decode(cursor.getLong(1)!!),
    queries.database.persoAdapter.recipientAdapter.decode(cursor.getString(2)!!),
    cursor.getString(3),
    cursor.getBytes(4)?.let { queries.database.persoAdapter.previewAdapter.decode(it) },
    queries.database.persoAdapter.formIdAdapter.decode(cursor.getLong(5)!!),
    cursor.getLong(6)?.let { queries.database.persoAdapter.scheduledCallIdAdapter.decode(it) },
    cursor.getString(7),
    cursor.getString(8),
    cursor.getString(9),
    cursor.getLong(10)?.let { queries.database.persoAdapter.scheduledCallTimeAdapter.decode(it) },
    cursor.getBytes(11)?.let { queries.database.persoAdapter.callStreamingFlatteningAdapter.decode(it) },
    cursor.getString(12),
    cursor.getLong(13),
    cursor.getLong(14)?.let { queries.database.persoAdapter.startedAtAdapter.decode(it) },
    cursor.getLong(15)?.let { queries.database.persoAdapter.archivedAtAdapter.decode(it) },
  )
}
