package com.valnezo.pnp.ui.menu.recipients.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ui.menu.recipients.RecipientItem

/**
 * Bundled navigation callbacks for the recipients screen.
 * Every callback defaults to a no-op.
 */
data class RecipientsNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onNavigateToCreatePerso: (RecipientItem) -> Unit = {},
    val onNavigateToNewRecipient: (FormId, RecipientId?) -> Unit = { _, _ -> },
    val onRecipientRemoved: () -> Unit = {},
    val onHandleDeepLink: () -> Unit = {},
)
