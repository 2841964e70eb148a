/*
 * Holds the choose-recipient screen's recipient list load state, which starts as Loading until a
 * result arrives.
 */
package com.valnezo.pnp.ui.chooseRecipient

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.recipient.RecipientDto

data class ChooseRecipientViewState(
    val recipients: Loadable<List<RecipientDto>> = Loading
)
