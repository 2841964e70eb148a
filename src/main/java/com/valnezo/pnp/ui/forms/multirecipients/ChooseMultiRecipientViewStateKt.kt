/*
 * Turns view state into list rows: Failed and Loading both give an empty list, while Loaded maps
 * each recipient to a MultiRecipientListItem, using its birthday as creationDate.
 */
@file:JvmName("ChooseMultiRecipientViewStateKt")

package com.valnezo.pnp.ui.forms.multirecipients

import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading

val ChooseMultiRecipientViewState.items: List<MultiRecipientListItem>
    get() = when (this.recipients) {
        is Failed,
        is Loading -> emptyList()
        is Loaded -> recipients.data.map {
            MultiRecipientListItem(
                id = it.id,
                text = it.name.value,
                picture = it.picture,
                creationDate = it.birthday
            )
        }
    }
