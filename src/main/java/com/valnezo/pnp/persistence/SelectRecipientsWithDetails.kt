/*
 * Describes a recipient by id, name, picture, birthday settings, group flag, certificate URL and
 * form, and prints these as a labelled text block.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import java.time.LocalDate

/**
 * Only picture, birthday and formId may be null. The id, the name, certificateUrl and both flags
 * must always be supplied.
 */
data class SelectRecipientsWithDetails(
    val id: RecipientId,
    val name: RecipientName,
    val picture: ImageUrl?,
    val birthdayVideoAllowed: Boolean,
    val birthday: LocalDate?,
    val isGroup: Boolean,
    val certificateUrl: ImageUrl,
    val formId: FormId?

) {
    override fun toString(): String = """
  |SelectRecipientsWithDetails [
  |  id: $id
  |  name: $name
  |  picture: $picture
  |  birthdayVideoAllowed: $birthdayVideoAllowed
  |  birthday: $birthday
  |  isGroup: $isGroup
  |  certificateUrl: $certificateUrl
  |  formId: $formId
  |]
  """.trimMargin()
}
