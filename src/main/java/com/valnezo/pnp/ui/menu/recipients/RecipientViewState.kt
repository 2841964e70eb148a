/*
 * Models the recipient screen state: still loading, or loaded recipients with a form id.
 */
package com.valnezo.pnp.ui.menu.recipients

import com.valnezo.pnp.FormId

internal sealed class RecipientViewState {
    object Loading : RecipientViewState()
    data class Loaded(val recipients: List<RecipientItem>, val formRecipientId: FormId) : RecipientViewState()
}
