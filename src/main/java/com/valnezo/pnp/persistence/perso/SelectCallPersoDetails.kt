/*
 * Immutable value type that groups a perso's title, recipient, form and timestamps with its
 * optional scheduled-call fields, flattening status and language. Only title, createdAt, recipient
 * and formId are non-null.
 */
package com.valnezo.pnp.persistence.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.perso.PersoDto
import java.time.Instant

data class SelectCallPersoDetails(
    val title: ProductTitle,
    val createdAt: Instant,
    val recipient: RecipientName,
    val recipientPicture: String?,
    val preview: ImageUrl?,
    val formId: FormId,
    val scheduledCallId: ScheduledCallId?,
    val scheduledCallCountryCode: String?,
    val scheduledCallCode: String?,
    val scheduledCallPhoneNumber: String?,
    val scheduledCallTime: Instant?,
    val callStreamingFlattening: PersoDto.FlatteningStatus<AudioUrl>?,
    val persoLanguage: String?,
    val flatteningTimeEstimate: Long?,
    val startedAt: Instant?,
    val archivedAt: Instant?,
) {
    /**
     * Builds a header line, one "name: value" line per property in declaration order, and a
     * closing bracket. trimMargin strips each line's indentation up to the bar and drops the blank
     * first and last lines. Null properties print as null.
     */
    override fun toString(): String = """
  |SelectCallPersoDetails [
  |  title: $title
  |  createdAt: $createdAt
  |  recipient: $recipient
  |  recipientPicture: $recipientPicture
  |  preview: $preview
  |  formId: $formId
  |  scheduledCallId: $scheduledCallId
  |  scheduledCallCountryCode: $scheduledCallCountryCode
  |  scheduledCallCode: $scheduledCallCode
  |  scheduledCallPhoneNumber: $scheduledCallPhoneNumber
  |  scheduledCallTime: $scheduledCallTime
  |  callStreamingFlattening: $callStreamingFlattening
  |  persoLanguage: $persoLanguage
  |  flatteningTimeEstimate: $flatteningTimeEstimate
  |  startedAt: $startedAt
  |  archivedAt: $archivedAt
  |]
  """.trimMargin()
}
