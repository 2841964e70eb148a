/*
 * Turns the view state into list rows: no rows while loading or failed, otherwise an add-new row
 * followed by one row per recipient.
 */
@file:JvmName("ChooseRecipientViewStateKt")

package com.valnezo.pnp.ui.chooseRecipient

import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading

fun ChooseRecipientViewState.getItems(): List<RecipientListItem> =
    when (val recipients = recipients) {
        Loading,
        Failed -> emptyList()
        is Loaded -> listOf(RecipientListItem.AddNew) + recipients.data.map {
            RecipientListItem.Existing(it.id, it.name.value, it.picture)
        }
    }
