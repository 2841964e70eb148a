/*
 * Immutable row data for one recipient (or group, via isGroup) in the multi-recipient list.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import java.time.LocalDate

data class MultiRecipientListItem(
    val id: RecipientId,
    val text: String,
    val picture: ImageUrl?,
    val creationDate: LocalDate?,
    val isGroup: Boolean = false
)
