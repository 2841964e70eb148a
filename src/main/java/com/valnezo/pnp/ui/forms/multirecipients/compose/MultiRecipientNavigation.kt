package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.helpers.navigateSafe
import java.util.HashMap

/**
 * Navigation helper for the Multi-Recipient Dialog.
 *
 * Both [navigate] and [modifyRecipient] navigate to the `"multiRecipientCompose"` destination
 * registered in [multiRecipientDestination], passing their parameters as navigation arguments.
 *
 * @see multiRecipientDestination for navigation destination setup
 * @see MultiRecipientScreenWrapper for the Compose UI implementation
 */
object MultiRecipientNavigation {
    /**
     * These values must stay equal to the string literals read in multiRecipientDestination, which
     * does not reference these constants.
     */
    const val KEY_NUMBER_RECIPIENT = "number_recipient"
    const val KEY_PAGE_DTO = "page_dto"
    const val KEY_IS_EDIT_RECIPIENT = "edit_recipient"
    const val KEY_POSITION = "position"
    const val KEY_DATA_FOR_FILL = "data_for_fill"
    const val KEY_RECIPIENT_ID_EDIT = "recipient_id_edit"
    const val KEY_LANGUAGE_FORM = "language_form"

    /**
     * Navigate to the Multi-Recipient Dialog to add new recipients.
     *
     * **Result Handling:**
     * - On submission the list of created recipients is set in
     *   `navController.previousBackStackEntry.savedStateHandle` under the key "MULTI_RECIPIENT_RESULT"
     *   and posted to the main activity view model
     * - On dismissal an empty list is used instead
     *
     * @param navController Navigation controller for performing navigation
     * @param numberRecipient Number of recipients to add
     * @param pageDto Page configuration of the form
     * @param language Language code for the form
     */
    fun navigate(
        navController: NavController,
        numberRecipient: Int,
        pageDto: RecipientPageDto?,
        language: String,
    ) {
        // No edit flag, position, fill data or recipient id is passed here, so the destination
        // sees false, 0 and null and treats the call as an add. A null pageDto is stored as a null
        // argument.
        navController.navigateSafe(
            destination = "multiRecipientCompose",
            args = bundleOf(
                KEY_NUMBER_RECIPIENT to numberRecipient,
                KEY_PAGE_DTO to pageDto,
                KEY_LANGUAGE_FORM to language,
            ),
        )
    }

    /**
     * Navigate to the Multi-Recipient Dialog to edit an existing recipient.
     *
     * Uses the same destination as [navigate], with `numberRecipient` set to 1 and the
     * edit flag set to `true`.
     *
     * **Result Handling:**
     * - On submission a single MergingDto, with its position set, is put in
     *   `navController.previousBackStackEntry.savedStateHandle` under key "EDIT_MULTI_RECIPIENT_RESULT"
     *
     * @param navController Navigation controller for performing navigation
     * @param pageDto Page configuration of the form
     * @param position Position of the recipient being edited
     * @param dataForFill Map of field keys to their current values for the recipient being edited
     * @param recipientId Identifier of the recipient being edited
     * @param language Language code for the form
     */
    fun modifyRecipient(
        navController: NavController,
        pageDto: RecipientPageDto?,
        position: Int,
        dataForFill: HashMap<String, String>,
        recipientId: RecipientId?,
        language: String,
    ) {
        // The recipient count is fixed at 1 because an edit changes exactly one recipient.
        // Position is passed through so the destination can write it onto the returned MergingDto.
        // dataForFill is a HashMap so that it goes into the bundle as a Serializable.
        navController.navigateSafe(
            destination = "multiRecipientCompose",
            args = bundleOf(
                KEY_PAGE_DTO to pageDto,
                KEY_NUMBER_RECIPIENT to 1,
                KEY_IS_EDIT_RECIPIENT to true,
                KEY_POSITION to position,
                KEY_DATA_FOR_FILL to dataForFill,
                KEY_RECIPIENT_ID_EDIT to recipientId,
                KEY_LANGUAGE_FORM to language,
            ),
        )
    }
}
