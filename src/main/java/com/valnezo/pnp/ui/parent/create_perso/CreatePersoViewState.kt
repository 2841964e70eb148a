/*
 * Immutable view state for a multi-page form screen. It derives the title, control visibility,
 * button label and page menu from the form's loading state and the current page index. Each
 * transition (load, nextPage, previousPage, restoreSavedState) returns a modified copy. A Loaded
 * form must be delivered through load before nextPage is called, because nextPage casts form to
 * Loaded.
 */
package com.valnezo.pnp.ui.parent.create_perso

import androidx.annotation.StringRes
import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.create_perso.CreatePersoFormState
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName

data class CreatePersoViewState(
    val form: Loadable<FormDto> = Loading,
    val currentPage: Int,
    val formState: CreatePersoFormState = CreatePersoFormState(),
    private val savedFormState: CreatePersoFormState.SavedState?,
    val isSubmitting: Boolean = false,
    val isFetchingRecipientData: Boolean = false,
    val upsellProduct: PnpProductId?=null,
    @StringRes val confirmButtonName: Int = R.string.general_save_lbl
) {
    /**
     * Set whenever an upsell product is given; it locks inputs after page 0 and shows the upsell
     * section on later pages.
     */
    private val forceUpsell get() = upsellProduct!=null

    val title get() =
        when (form) {
            is Loading, Failed -> null
            is Loaded -> pageTitle(currentPage, form.data)
        }

    val inputsEnabled get() = !forceUpsell || currentPage == 0
    val backEnabled get() = currentPage > 0
    val nextEnabled get() = !isSubmitting
    val navigationVisible: Boolean
        get() =
            when {
                form is Loading || form is Failed -> false
                // Recipient pages hide navigation even after the form has loaded.
                form is Loaded && form.data.isRecipientPage(currentPage) -> false
                else -> true
            }

    val saveVisible get() = form is Loaded && !isSubmitting

    val upsellVisible get() = forceUpsell && form is Loaded && currentPage > 0

    val nextLabel get() =
        when {
            form is Loading || form is Failed ->
                R.string.generic_next_tle
            // Only the last page shows confirmButtonName, which defaults to the general save
            // label.
            isLastPage ->
                confirmButtonName
            else ->
                R.string.generic_next_tle
        }

    /**
     * Position is the original index, taken before unnamed pages are filtered out, so positions
     * can skip numbers yet still match currentPage.
     */
    val pageListItems get() =
        when (form) {
            Loading, Failed -> emptyList()
            is Loaded -> form.data.pagesMetadata().mapIndexed { i, (icon, name) -> toItem(i, icon, name) }
                .filter { it.name.isNotEmpty() }
        }

    /**
     * For example, with pageCount 3, page 2 is last; with pageCount 0, every page counts as last.
     */
    val isLastPage get() = form is Loaded && currentPage >= form.data.pageCount -1

    private fun toItem(i: Int, icon: String, name: String) =
        PersoMenuItem(
            position = i,
            icon = icon.replace("fa-", ""),
            name = name,
            isSelected = i == currentPage
        )

    /**
     * A non-Loaded form keeps the existing formState; a Loaded form rebuilds it from the
     * definition and initialValues.
     */
    fun load(form: Loadable<FormDto>, initialValues: Map<InputName, String?>) =
        copy(
            form = form,
            formState = when (form) {
                is Loaded -> CreatePersoFormState.create(form.data, initialValues)
                else -> formState
            }
        )



    /**
     * Clamped to the last page: with pageCount 4, page 3 stays 3. Throws ClassCastException if
     * form is still Loading or Failed.
     */
    fun nextPage() = copy(currentPage = minOf(currentPage + 1, (form as Loaded<FormDto>).data.pageCount - 1))

    fun previousPage() = copy(currentPage = maxOf(0, currentPage - 1))

    /**
     * savedFormState stays separate from formState until this merge is applied.
     */
    fun restoreSavedState() = copy(formState = formState.filledWith(savedFormState))
}
