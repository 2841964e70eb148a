package com.valnezo.pnp.ui.parent.drawer.recipients

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.common.AndroidString

/**
 * Only isProgressValue is a var. When it is true the row shows just the loading indicator. A null
 * avatar clears the image view, and a null age builds no age text.
 */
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
    var isProgressValue: Boolean = false,
)
