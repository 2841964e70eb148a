/*
 * Holds the screen state for a paged multi-recipient form as an immutable data class, so every
 * transition returns a modified copy. Paging keeps currentPage between zero and numberPage minus
 * one, and the next-button label follows from that position. load swaps in a form built from one
 * page and switches to the form page type, while restoreSavedState refills the current form from
 * the private saved state.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.PageDto
import kotlin.math.max
import kotlin.math.min

data class MultiRecipientsViewState(
    val currentPage: Int,
    val numberPage: Int = 0,
    val stateSelectedLanguage: String?,
    val formState: CreatePersoFormState = CreatePersoFormState(),
    private val savedFormState: CreatePersoFormState.SavedState?,
    val isSubmitting: Boolean = false,
    val isFetchingRecipientData: Boolean = false,
    val confirmButtonName: Int = R.string.general_save_lbl,
    val statePageDto: PageDto? = null,
    val hasRecipientToChoose: Boolean = false,
    val pageType: MultiPageType = MultiPageType.INIT,
    val recipientList: List<Map<String, String>> = mutableListOf(),
    private val isEdit: Boolean = false,
) {

    /**
     * Page 0 shows the list label only when a recipient can be chosen; otherwise the edit flag
     * picks the edit label or the child-form label.
     */
    val title = if (currentPage == 0 && hasRecipientToChoose) {
        R.string.multi_recipient_list_lbl
    } else if (isEdit) {
        R.string.multi_recipient_edit_recipient_lbl
    } else {
        R.string.multi_recipient_child_form_lbl
    }

    fun restoreSavedState(): MultiRecipientsViewState {
        val restoredFormState = formState.filledWith(savedFormState)
        return copy(formState = restoredFormState)
    }

    fun load(
        pageDto: PageDto,
        initialValues: Map<InputName, String>,
        id: RecipientId? = null
    ): MultiRecipientsViewState {
        // The form is built from this one page alone, so both its questions and its page list come
        // from pageDto.
        return copy(
            formState = CreatePersoFormState.create(
                FormDto(
                    pageDto.questions,
                    listOf(pageDto),
                    null,
                    emptyList()
                ),
                initialValues = initialValues
            ),
            statePageDto = pageDto,
            pageType = MultiPageType.FORM_PAGE
        )
    }

    fun isLastPage(): Boolean {
        // Pages are zero-based: with numberPage 3, page 2 is the last.
        return currentPage == numberPage - 1
    }

    fun getNextLabel(): Int {
        return if (isLastPage())
            R.string.multi_recipient_finish_btn
        else
            R.string.multi_recipient_next_btn
    }

    fun previousPage(): MultiRecipientsViewState {
        return copy(currentPage = max(0, currentPage - 1))
    }

    fun nextPage(): MultiRecipientsViewState {
        // Clamped at the last page: with numberPage 3, calling this on page 2 gives min(3, 2), so
        // it stays at 2.
        return copy(currentPage = min(currentPage + 1, numberPage - 1))
    }

    enum class MultiPageType {
        INIT,
        RECIPIENT,
        FORM_PAGE,
    }
}
