/*
 * Holds the screen's recipients as a Loadable, starting as Loading until a list arrives.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.recipient.RecipientDto

data class ChooseMultiRecipientViewState(
    val recipients: Loadable<List<RecipientDto>> = Loading,
)
