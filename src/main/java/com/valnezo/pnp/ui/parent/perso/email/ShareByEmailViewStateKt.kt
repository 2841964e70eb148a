/*
 * Extension functions return updated ShareByEmailViewState copies when an email is added or
 * edited. They also derive UI values from it: list items with a hint for the tab, kid message
 * visibility and the preview HTML for the tab.
 */
@file:JvmName("ShareByEmailViewStateKt")

package com.valnezo.pnp.ui.parent.perso.email

import androidx.annotation.StringRes
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.email.ShareEmailType

fun ShareByEmailViewState.addEmail(): ShareByEmailViewState {
    // Keys need not be contiguous, so the next key is one past the largest: keys {0, 2} give 3.
    // The map must hold at least one entry.
    val nextIndex = emails.keys.maxOrNull()!! + 1
    return copy(emails = emails + (nextIndex to Email("")))
}

val ShareByEmailViewState.emailItems: List<EmailItem>
    get() = emails.mapValues { (index, email) ->
        EmailItem(index, getHint(this), email.value, emails.size != 1)
    }.values.toList()

@StringRes
private fun getHint(state: ShareByEmailViewState): Int {
    return when (state.tab) {
        ShareEmailType.GROWN_UP -> R.string.share_grown_up_email_lbl
        ShareEmailType.KID -> R.string.share_kid_email_lbl
    }
}

fun ShareByEmailViewState.updateEmail(index: Int, text: Email): ShareByEmailViewState =
    copy(emails = emails.toMutableMap().apply {
        // put replaces the entry at an existing index or adds a new key.
        put(index, text)
    })

val ShareByEmailViewState.kidMessageVisible: Boolean
    get() = tab == ShareEmailType.KID

val ShareByEmailViewState.previewHtml: String?
    get() = emailPreview?.let {
        when (tab) {
            ShareEmailType.GROWN_UP -> it.adult
            ShareEmailType.KID -> it.kid
        }
    }
