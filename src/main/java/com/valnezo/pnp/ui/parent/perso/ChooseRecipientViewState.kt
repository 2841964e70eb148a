/*
 * This turns the loadable recipient state into list rows, with an add-new row in front of the
 * existing recipients.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded

data class ChooseRecipientViewState(val recipients: Loadable<List<RecipientDto>> = Loading)

val ChooseRecipientViewState.items: List<RecipientListItem>
    get() {
        return when (recipients) {
            Loading, Failed -> emptyList()
            is Loaded -> {
                // When loaded, three recipients give four rows, with AddNew first. Loading and
                // Failed give no rows.
                listOf(RecipientListItem.AddNew) + recipients.data.map {
                    RecipientListItem.Existing(
                        recipientId = it.id,
                        name = it.name.value,
                        picture = it.picture
                    )
                }
            }
        }
    }
