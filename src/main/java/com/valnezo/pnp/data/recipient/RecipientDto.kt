/*
 * Holds one recipient's fields: picture and birthday are nullable, while certificateUrl must
 * always be present, and isGroup marks a group recipient.
 */
package com.valnezo.pnp.data.recipient

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import java.time.LocalDate

data class RecipientDto(
    val id: RecipientId,
    val name: RecipientName,
    val picture: ImageUrl?,
    val birthdayVideoAllowed: Boolean,
    val birthday: LocalDate?,
    val isGroup: Boolean,
    val certificateUrl: ImageUrl,
)
