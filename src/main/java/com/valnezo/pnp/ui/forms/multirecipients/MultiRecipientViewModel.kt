/*
 * Runs a form flow over several recipient pages and turns each completed page into a MergingDto.
 * initModel picks the page count and the first page type from the edit flag, the login state and
 * whether saved recipients exist. initPage loads the shared PageDto into
 * MultiRecipientsDynamicStateStore, which formStateOwner and router also read and write.
 * onNextClick and onBackClick keep recipientListSoFar in step with the page the router is on. On
 * the last page, the whole list is posted through closeAndMerge. initModel must run first, because
 * initPage reads the lateinit pageDto.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import androidx.lifecycle.SavedStateHandle
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.GetRecipients
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MultiRecipientViewModel(
    savedStateHandle: SavedStateHandle,
    private val getRecipientData: GetRecipientData,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val getRecipients: GetRecipients,
    private val isEditRecipient: Boolean,
    private val numberRecipient: Int,
    private val getLocale: GetLocale,
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<MultiRecipientsViewState> {

    /**
     * Set only by initModel. Every page load reuses it, so reaching initPage before initModel
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pageDto: PageDto
    val stateStore = MultiRecipientsDynamicStateStore(savedStateHandle)
    /**
     * Holds the recipients checked on the chooser page, in the order they were checked. Entry i is
     * used for form page i + 1, because the chooser occupies the page before the first form.
     */
    private val recipientIdList: MutableList<RecipientId> = mutableListOf()
    /**
     * Holds one entry per form page already confirmed with Next. onBackClick removes the entry for
     * the page being returned to, so that page can be confirmed again.
     */
    private val recipientListSoFar: MutableList<MergingDto> = mutableListOf()

    val closeAndMerge: EventBus<List<MergingDto>> = EventBus()

    internal val formStateOwner = MultiRecipientFormStateOwner(stateStore)
    private val router = MultiRecipientRouter(stateStore)
    val askForExit get() = router.askForExit
    val exitNow get() = router.exitNow

    suspend fun getSelectedLanguage(): LocaleInfoDto {
        // A failed locale lookup is treated as an empty list, and its reason is dropped.
        val list = when (val result = scope.async { getLocale() }.await()) {
            is Success -> result.value
            is Failure -> result.reason
                .let { emptyList<LocaleInfoDto>() }
        }

        // Falls back to the first available locale when none matches the stored selection, and to
        // the stored selection itself, without a flag, when there is no locale at all.
        return list.firstOrNull {
            // Matches on language code only.
            it.languageCode == stateStore.currentState.stateSelectedLanguage
        } ?: list.firstOrNull() ?: LocaleInfoDto(false, stateStore.currentState.stateSelectedLanguage ?: "en", "")
    }

    fun initModel(
        initPageDto: PageDto,
        map: Map<String, String>?,
        id: RecipientId? = null
    ) {
        pageDto = initPageDto
        scope.launch {
            // Editing shows a single form page, prefilled from map and tied to id.
            if (isEditRecipient) {
                stateStore.setState {
                    copy(
                        numberPage = 1,
                        pageType = MultiRecipientsViewState.MultiPageType.FORM_PAGE,
                        isEdit = true
                    )
                }
                initPage(0, map, id)
            } else {
                // Anonymous users skip the chooser and get one form page per recipient.
                if (!isUserLoggedIn()) {
                    stateStore.setState {
                        copy(
                            numberPage = numberRecipient,
                            pageType = MultiRecipientsViewState.MultiPageType.FORM_PAGE
                        )
                    }
                    initPage(0)
                } else {
                    // If getRecipients fails, no state is set and no page is loaded.
                    val collection = getRecipients()
                    if (collection is Success) {
                        if (collection.value.isNotEmpty()) {
                            stateStore.setState {
                                // With numberRecipient = 3 this gives 4 pages: the chooser plus
                                // three forms. No form is loaded yet; onNextClick loads it after
                                // the user chooses.
                                copy(
                                    numberPage = numberRecipient + 1,
                                    pageType = MultiRecipientsViewState.MultiPageType.RECIPIENT,
                                    hasRecipientToChoose = true
                                )
                            }
                        } else {
                            stateStore.setState {
                                copy(
                                    numberPage = numberRecipient,
                                    pageType = MultiRecipientsViewState.MultiPageType.FORM_PAGE
                                )
                            }
                            initPage(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the per-screen values (edit flag and recipient count) at create time. Everything else
     * is passed to the constructor.
     */
    class Factory(
        private val savedStateHandle: SavedStateHandle,
        private val getRecipientsData: GetRecipientData,
        private val isUserLoggedIn: IsUserLoggedIn,
        private val getRecipients: GetRecipients,
        private val getLocale: GetLocale
    ) {
        fun create(isEditFromRecipient: Boolean, numberRecipient: Int) =
            MultiRecipientViewModel(
                savedStateHandle,
                getRecipientsData,
                isUserLoggedIn,
                getRecipients,
                isEditFromRecipient,
                numberRecipient,
                getLocale
            )
    }

    /**
     * With a map, the page is prefilled from it and keyed by InputName. Otherwise it loads empty
     * and, when a chosen recipient exists for page integer, fetches that recipient's data. For
     * example, integer = 2 with two chosen ids fills from recipientIdList[1]. With only one chosen
     * id, the page stays empty.
     */
    private fun initPage(
        integer: Int? = null,
        map: Map<String, String>? = null,
        id: RecipientId? = null,
    ) {
        if (map != null) {
            stateStore.setState {
                load(pageDto, map.mapKeys { InputName(it.key) }, id)
            }
        } else {
            stateStore.setState {
                load(pageDto, emptyMap())
            }
            if (recipientIdList.isNotEmpty() && recipientIdList.size >= integer!!) {
                fillWithRecipientData(recipientIdList[integer - 1])
            }
        }
    }

    fun onPageSelected(page: Int) {
        stateStore.setState {
            copy(currentPage = page)
        }
    }

    fun onImageChosen(image: ImageLocation, inputName: InputName) {
        scope.launch {
            // Both steps run in one coroutine, so the image value is applied after the restore.
            stateStore.setState { restoreSavedState() }
            formStateOwner.onInputValueChanged(inputName, InputValue(image))
        }
    }

    override fun observeState() = stateStore.observe()

    /**
     * The loading flag is raised before the fetch and cleared after it, whether the fetch succeeds
     * or fails. A failure leaves the form unchanged. The id stored in the form is read from
     * currentPage when the result arrives, not from the parameter.
     */
    private fun fillWithRecipientData(id: RecipientId) {
        stateStore.setState {
            copy(
                isFetchingRecipientData = true
            )
        }

        scope.launch {
            when (val result = getRecipientData(id)) {
                is Success -> {
                    stateStore.setState {
                        copy(
                            formState = formState.filledWith(
                                recipientData = result.value,
                                id = recipientIdList[currentPage - 1]
                            )
                        )
                    }
                }

                is Failure -> {}
            }
            stateStore.setState {
                copy(
                    isFetchingRecipientData = false
                )
            }
        }
    }

    fun onBackClick() {
        if (!router.isFirstFormPage() && !router.isRecipientPage()) {
            // This runs before router.onBackClick, so currentPage is still the page being left.
            // For example, with a chooser and currentPage = 3, page 2 is reloaded and index 1 is
            // removed: page 1 added index 0 and page 2 added index 1. Without a chooser, forms
            // start at page 0, so the offset is one less.
            initPage(stateStore.currentState.currentPage - 1)
            recipientListSoFar.removeAt(
                if (stateStore.currentState.hasRecipientToChoose) stateStore.currentState.currentPage - 2
                else stateStore.currentState.currentPage - 1
            )
        }
        router.onBackClick()
    }

    /**
     * Checking an id that is absent adds it. Unchecking, or checking an id already present,
     * removes it.
     */
    fun onRecipientChosen(id: RecipientId, isChecked: Boolean) {
        if (!recipientIdList.contains(id) && isChecked) {
            recipientIdList.add(id)
        } else {
            recipientIdList.remove(id)
        }
    }
    fun onNextClick() {
        // Leaving the chooser loads the first form page, prefilled for the first checked recipient
        // if there is one.
        if (router.isRecipientPage()) {
            initPage(stateStore.currentState.currentPage + 1)
            router.onNextClick()
        } else {
            // Stops on the current page when any page up to it fails validation.
            if (!formStateOwner.validatePagesUpToCurrent()) return
            if (router.isLastPage()) {
                with(stateStore.currentState) {
                    recipientListSoFar.add(
                        MergingDto(
                            recipientData = formState.asFormStateEncoded,
                            imagesToUploadList = formState.imagesToUpload,
                            recipientId = if (hasRecipientToChoose && recipientIdList.size >= currentPage) {
                                recipientIdList[currentPage - 1]
                            } else null
                        )
                    )
                }
                // A copy is posted because the list is changed on the next line.
                closeAndMerge.postEvent(recipientListSoFar.toList())
                // Drops this page's entry again, so the list holds only earlier pages. A later
                // Next on the same page then does not add a second entry.
                recipientListSoFar.removeAt(recipientListSoFar.lastIndex)
            } else {
                with(stateStore.currentState) {
                    recipientListSoFar.add(
                        MergingDto(
                            recipientData = formState.asFormStateEncoded,
                            imagesToUploadList = formState.imagesToUpload,
                            recipientId = if (hasRecipientToChoose && recipientIdList.size >= currentPage) {
                                recipientIdList[currentPage - 1]
                            } else null
                        )
                    )
                }
                // Loads the next page before the router moves to it, so initPage sees the page
                // number it is about to show.
                initPage(stateStore.currentState.currentPage + 1)
                router.onNextClick()
            }
        }
    }
}
