/*
 * A closed set of row kinds for the recipient adapter: Existing holds data compared by value, and
 * AddNew and LoadingIndicator are singletons.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId

sealed class RecipientListItem {
    data class Existing(
        val id: RecipientId,
        val text: String,
        val picture: ImageUrl?,
        val isGroup: Boolean = false
    ) : RecipientListItem()

    object AddNew : RecipientListItem()

    object LoadingIndicator : RecipientListItem()
}
