/*
 * Holds the name and optional picture URL of the last recipient.
 */
package com.valnezo.pnp.data.recipient

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientName

data class LastRecipientData(
    val name: RecipientName,
    val picture: ImageUrl?
)
