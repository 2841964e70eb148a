/*
 * Carries one recipient's display data, with derived properties for an uppercase initial and
 * whether a non-blank picture URL exists.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId

data class HomeRecipientItem(
    val id: RecipientId,
    val name: String,
    val pictureUrl: String?,
    val ageYears: Int?,
    val isSelected: Boolean,
    val formId: FormId,
    val languageCode: String = "",
    val flagUrl: String? = null
) {
    /**
     * A blank name yields "?"; " ann" yields "A".
     */
    val initial: String
        get() = name.trim().firstOrNull()?.uppercase() ?: "?"

    val hasPhoto: Boolean
        get() = !pictureUrl.isNullOrBlank()
}
