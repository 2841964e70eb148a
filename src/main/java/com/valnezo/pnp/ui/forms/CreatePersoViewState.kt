/*
 * Holds the immutable state of a multi-page form screen and derives what the screen shows: menu
 * items, page title, button labels and which controls are enabled. Most derived values depend on
 * the Loadable form, and while it is Loading or Failed they fall back to empty lists, null titles
 * or hidden navigation. Each change returns a copy: load rebuilds the form state,
 * restoreSavedState overlays saved inputs, and the page methods keep currentPage within range.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.ui.helpers.AndroidString
import kotlin.math.max
import kotlin.math.min

data class CreatePersoViewState(
    val form: Loadable<FormDto> = Loading,
    val currentPage: Int,
    val stateSelectedLanguage: String?,
    val formState: CreatePersoFormState = CreatePersoFormState(),
    private val savedFormState: CreatePersoFormState.SavedState?,
    val isSubmitting: Boolean = false,
    val termsAccepted: Boolean = false,
    val marketAccepted: Boolean = false,
    val showMarketEmail: Boolean = false,
    val showFakeQuestion: Boolean = false,
    val idToRedirectTo: ScenarioId? = null,
    val showCallDisclaimer: Boolean = false,
    val shouldForceEnableNext: Boolean = false,
    val isFetchingRecipientData: Boolean = false,
    val upsellProduct: PnpProductId? = null,
    val confirmButtonName: Int = R.string.general_save_lbl,
    val isGeneratingData: Boolean = false,
    val generationFailed: Boolean = false,
) {
    /**
     * Overlays savedFormState onto formState; load replaces formState when the form is Loaded, so
     * this must run after it for saved inputs to remain.
     */
    fun restoreSavedState(): CreatePersoViewState {
        return copy(formState = formState.filledWith(savedFormState))
    }

    fun load(
        form: Loadable<FormDto>,
        initialValues: Map<InputName, String>,
        showMarketEmail: Boolean,
        showCallDisclaimer: Boolean,
        showFakeQuestion: Boolean,
        idToRedirectTo: ScenarioId? = null,
        shouldForceEnableNext: Boolean = false,
    ): CreatePersoViewState {
        // Loading or Failed keep the existing formState instead of rebuilding it.
        val state = when (form) {
            is Loaded -> CreatePersoFormState.create(form.data, initialValues)
            else -> this.formState
        }
        return copy(
            form = form,
            formState = state,
            showMarketEmail = showMarketEmail,
            showFakeQuestion = showFakeQuestion,
            idToRedirectTo = idToRedirectTo,
            showCallDisclaimer = showCallDisclaimer,
            shouldForceEnableNext = shouldForceEnableNext,
        )
    }

    val pageListItems: List<PersoMenuItem>
        get() {
            val ret: List<PersoMenuItem>
            when (form) {
                is Loading -> ret = listOf()
                Failed -> ret = listOf()
                is Loaded -> {
                    // Indices are assigned before filtering, so for names ["A", "", "C"] the items
                    // keep page indices 0 and 2.
                    ret = form.data.pagesMetadata()
                        .mapIndexed { i, (minIcon, minTitle) -> toItem(i, minIcon, minTitle) }
                        .filter { it.name.isNotEmpty() }
                }
            }
            return ret
        }

    /**
     * Strips "fa-", e.g. "fa-user" becomes "user", and marks the item selected when it is the
     * current page.
     */
    private fun toItem(i: Int, icon: String, name: String): PersoMenuItem =
        PersoMenuItem(i, icon.replace("fa-", ""), name, i == currentPage)

    val title: AndroidString?
        get() {
            val ret: AndroidString?
            when (form) {
                is Loading -> ret = null
                Failed -> ret = null
                is Loaded -> ret = pageTitle(currentPage, form.data)
            }
            return ret
        }

    val navigationVisible: Boolean
        get() {
            val ret: Boolean
            when (form) {
                is Loading -> ret = false
                Failed -> ret = false
                is Loaded -> ret = !form.data.isRecipientPage(currentPage)
            }
            return ret
        }

    val backEnabled: Boolean
        get() = currentPage > 0

    /**
     * Needs accepted terms unless shouldForceEnableNext overrides, and is always off while
     * submitting.
     */
    val nextEnabled: Boolean
        get() = !isSubmitting && (termsAccepted || shouldForceEnableNext)

    val saveVisible: Boolean
        get() = form is Loaded<*> && !isSubmitting

    val nextLabel: Int
        get() {
            val ret: Int
            when (form) {
                is Loading -> ret = R.string.generic_next_tle
                Failed -> ret = R.string.generic_next_tle
                else -> ret = if (isLastPage) confirmButtonName else R.string.generic_next_tle
            }
            return ret
        }

    /**
     * With pageCount 3, page 2 or beyond counts as last; a Loading or Failed form never has a last
     * page.
     */
    val isLastPage: Boolean
        get() = form is Loaded && currentPage >= form.data.pageCount - 1

    /**
     * With an upsell product set, inputs stay editable only on page 0 and the upsell shows on
     * later pages.
     */
    val inputsEnabled: Boolean
        get() = !forceUpsell || currentPage == 0

    val upsellVisible: Boolean
        get() = forceUpsell && form is Loaded<*> && currentPage > 0

    private val forceUpsell: Boolean
        get() = upsellProduct != null

    fun previousPage(): CreatePersoViewState = copy(currentPage = max(0, currentPage - 1))

    /**
     * Casts form to Loaded, so it throws if called before the form loads; the page is capped at
     * pageCount - 1.
     */
    fun nextPage(): CreatePersoViewState =
        copy(currentPage = min(currentPage + 1, (form as Loaded<FormDto>).data.pageCount - 1))
}

/**
 * Builds the step label from current and all, e.g. current 2 and all 5, or uses the recipient
 * label for the recipient page.
 */
fun pageTitle(pageIndex: Int, form: FormDto): AndroidString {
    val ret: AndroidString
    val title: FormDto.Title = form.titleOfPage(pageIndex)
    ret = when (title) {
        FormDto.Title.Recipient -> AndroidString(R.string.item_recipient_lbl)
        is FormDto.Title.Page -> AndroidString(R.string.formstep_generic_lbl, title.current, title.all)
    }
    return ret
}
