/*
 * Packs the 16 decoded call-detail values into a SelectCallPersoDetails by passing them to its
 * constructor in the order received. As a stateless Function16 object whose parameter types match
 * the mapper in PersoQueriesImplSelectCallPersoDetails1, it can be used there as the mapper, so
 * each cursor row becomes a SelectCallPersoDetails.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.persistence.perso.SelectCallPersoDetails
import java.time.Instant

internal object PersoQueriesImplSelectCallPersoDetails2 : Function16<ProductTitle, Instant,
    RecipientName, String?, ImageUrl?, FormId, ScheduledCallId?, String?, String?, String?, Instant?,
    PersoDto.FlatteningStatus<AudioUrl>?, String?, Long?, Instant?, Instant?, SelectCallPersoDetails> {
  /**
   * Several neighbouring parameters share a type, such as the three String? phone fields and the
   * three Instant? times, so swapping two of them would still compile; their order must match the
   * constructor positionally.
   */
  public override operator fun invoke(
    title: ProductTitle,
    createdAt: Instant,
    recipient: RecipientName,
    recipientPicture: String?,
    preview: ImageUrl?,
    formId: FormId,
    scheduledCallId: ScheduledCallId?,
    countryCode: String?,
    code: String?,
    phoneNumber: String?,
    scheduledCallTime: Instant?,
    callStreamingFlattening: PersoDto.FlatteningStatus<AudioUrl>?,
    voice_id: String?,
    audioDuration: Long?,
    startedAt: Instant?,
    archivedAt: Instant?,
  ): SelectCallPersoDetails = SelectCallPersoDetails(
    title,
    createdAt,
    recipient,
    recipientPicture,
    preview,
    formId,
    scheduledCallId,
    countryCode,
    code,
    phoneNumber,
    scheduledCallTime,
    callStreamingFlattening,
    voice_id,
    audioDuration,
    startedAt,
    archivedAt,
  )
}
