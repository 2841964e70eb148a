package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.recipient.RecipientDto

/**
 * Stays Loading until the first recipient list is emitted.
 */
data class ChooseRecipientViewState(val recipients: Loadable<List<RecipientDto>> = Loading)
