/*
 * Models the rows of the recipient list: an add-new entry, a loading placeholder, and an existing
 * recipient with its id, label and optional picture.
 */
package com.valnezo.pnp.ui.chooseRecipient

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId

sealed class RecipientListItem {
    object AddNew : RecipientListItem()
    object LoadingIndicator : RecipientListItem()
    data class Existing(
        val id: RecipientId,
        val text: String,
        val picture: ImageUrl?,
        val isGroup: Boolean = false
    ) : RecipientListItem()
}
