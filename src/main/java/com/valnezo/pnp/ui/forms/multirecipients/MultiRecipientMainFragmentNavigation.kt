/*
 * Opens the multiRecipientCompose destination via navigateSafe, passing arguments in a Bundle
 * keyed by the constants below. navigate requests a given number of recipients, while
 * modifyRecipient reopens the screen for one existing entry with prefill data. The destination
 * reads these same key strings, so changing a value breaks the handoff.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.helpers.navigateSafe

object MultiRecipientMainFragmentNavigation {

    /**
     * The receiving side looks up these string values, not the constant names.
     */
    const val KEY_NUMBER_RECIPIENT = "number_recipient"
    const val KEY_PAGE_DTO = "page_dto"
    const val KEY_RESULT = "MULTI_RECIPIENT_RESULT"
    const val KEY_EDIT_RESULT = "EDIT_MULTI_RECIPIENT_RESULT"
    const val KEY_LANGUAGE_FORM = "language_form"
    const val KEY_IS_EDIT_RECIPIENT = "edit_recipient"
    const val KEY_POSITION = "position"
    const val KEY_DATA_FOR_FILL = "data_for_fill"
    const val KEY_RECIPIENT_ID_EDIT = "recipient_id_edit"

    fun navigate(fragment: Fragment, numberRecipient: Int, pageDto: RecipientPageDto?, language: String) {
        fragment.findNavController().navigateSafe(
            "multiRecipientCompose",
            bundleOf(
                KEY_NUMBER_RECIPIENT to numberRecipient,
                KEY_PAGE_DTO to pageDto,
                KEY_LANGUAGE_FORM to language,
            )
        )
    }


    fun modifyRecipient(
        fragment: Fragment,
        pageDto: RecipientPageDto?,
        position: Int,
        dataForFill: HashMap<String, String>,
        recipientId: RecipientId?,
        language: String,
    ) {
        // Edit mode fixes the count at 1 and adds the position, prefill map and id. A null pageDto
        // or recipientId is stored as a null entry.
        fragment.findNavController().navigateSafe(
            "multiRecipientCompose",
            bundleOf(
                KEY_PAGE_DTO to pageDto,
                KEY_NUMBER_RECIPIENT to 1,
                KEY_IS_EDIT_RECIPIENT to true,
                KEY_POSITION to position,
                KEY_DATA_FOR_FILL to dataForFill,
                KEY_RECIPIENT_ID_EDIT to recipientId,
                KEY_LANGUAGE_FORM to language,
            )
        )
    }
}
