/*
 * Holds an immutable data-class record of title, recipient, media, scheduling and timing fields,
 * with generated equality and copy.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import java.time.Instant

/**
 * Fields marked nullable may be absent, but createdAt, startedAt and archivedAt are always
 * required.
 */
data class CallPersoDto(
  val title: ProductTitle,
  val createdAt: Instant,
  val recipient: RecipientName,
  val recipientImageUrl: String?,
  val preview: ImageUrl?,
  val formId: FormId,
  val audioUrl: AudioUrl?,
  val scheduledCall: ScheduledCallDto?,
  val persoLocale: String?,
  val callVideoStreamingFlattening: PersoDto.FlatteningStatus<AudioUrl>?,
  val flatteningTimeEstimate: Long,
  val startedAt: Instant,
  val archivedAt: Instant,
  )
