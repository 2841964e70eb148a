/*
 * Derives what the email-sharing screen shows from its state, and returns an updated copy when a
 * field is added or edited, leaving the original state unchanged.
 */
@file:JvmName("ShareByEmailViewStateKt")

package com.valnezo.pnp.ui.myCreations.email

import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.email.ShareEmailType

/**
 * Each map entry becomes one field, and removal is offered only while more than one field exists.
 */
val ShareByEmailViewState.emailItems: List<EmailItem>
get()  = emails.map{ (id, email)-> id to EmailItem(id, hint, email.value, removeVisible = emails.size != 1) }.toMap().values.toList()

// Label shown on each email field, depending on the selected tab
private val ShareByEmailViewState.hint: Int  get() = when(tab) {
    ShareEmailType.GROWN_UP -> R.string.share_grown_up_email_lbl
    ShareEmailType.KID -> R.string.share_kid_email_lbl
}

val ShareByEmailViewState.kidMessageVisible: Boolean
    get() = tab == ShareEmailType.KID

fun ShareByEmailViewState.addEmail(): ShareByEmailViewState {
    // The new id is one past the highest, so ids 0 and 2 give 3. An empty map throws here.
    val key = emails.keys.maxOrNull()!! + 1
    return copy(emails = emails + (key to Email("")))
}
fun ShareByEmailViewState.updateEmail(id: Int, text: Email): ShareByEmailViewState {
    val mutableMap = emails.toMutableMap()
    mutableMap[id] = text
    return copy(emails = mutableMap)
}

val ShareByEmailViewState.previewHtml: String?
get() = emailPreview?.let { when(tab) {
    ShareEmailType.GROWN_UP -> it.adult
    ShareEmailType.KID -> it.kid
}
}
