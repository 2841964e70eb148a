/*
 * Describes one row of the recipients list, where isProgressValue marks a row that the adapter
 * draws as a loading spinner and skips on row click.
 */
package com.valnezo.pnp.ui.menu.recipients

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.helpers.AndroidString

data class RecipientItem(
    val id: RecipientId = RecipientId(0),
    val name: RecipientName = RecipientName(""),
    val avatar: ImageUrl? = ImageUrl.EMPTY,
    val age: Int? = 0,
    val date: String? = null,
    val showCertificate: Boolean = false,
    val formId: FormId? = FormId(0),
    val birthdayDescription: AndroidString? = null,
    val birthdayVideoAllowed: Boolean = false,
    val certificateUrl: ImageUrl.Full = ImageUrl.EMPTY,
    var isProgressValue: Boolean = false
)
