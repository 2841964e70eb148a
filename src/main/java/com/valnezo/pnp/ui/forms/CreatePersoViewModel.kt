/*
 * Runs a multi-page dynamic form that creates or edits a perso, or creates or edits a recipient,
 * and sends the answers through an injected sendForm lambda. Its state lives in one
 * DynamicFormStateStore built on the SavedStateHandle, and that store is shared with the router,
 * the form-loading delegate and the form state owner. On init it sets the language, loads the
 * form, restores saved values and can prefill recipient data. A next click validates pages and
 * checks terms, then either moves to the next page or sends. A send runs the before-send hooks in
 * order, calls sendForm, passes the result to the after-send hooks and clears the submit state.
 * Factory chooses the sendForm lambda, hooks and upsell delegate for each Args variant.
 */
package com.valnezo.pnp.ui.forms

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.map
import com.natpryce.recover
import com.onesignal.OneSignal
import com.valnezo.pnp.FormId
import com.valnezo.pnp.FormType
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.onFailure
import com.valnezo.pnp.data.onSuccess
import com.valnezo.pnp.data.auth.HasMarketingEmailAccepted
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import com.valnezo.pnp.data.configuration.GetFreeScenarioVerdictUpsell
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.configuration.ObserveChpConfig
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.data.perso.form.ai.GenerateSystemInputData
import com.valnezo.pnp.data.profile.AssignOrder
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.data.profile.ObserveIsAnonymousUser
import com.valnezo.pnp.data.recipient.CreateRecipientAndUpdate
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.UpdateRecipient
import com.valnezo.pnp.data.store.GetStoreProductName
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.forms.hook.AfterSendHook
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.forms.hook.PostSuccessActionHook
import com.valnezo.pnp.ui.forms.hook.ReportTokenConsumedHook
import com.valnezo.pnp.ui.forms.hook.RequireLoginHook
import com.valnezo.pnp.ui.forms.hook.RequirePnpUserHook
import com.valnezo.pnp.ui.forms.hook.RequireTokenConsumingConsentHook
import com.valnezo.pnp.ui.forms.hook.UploadImageHook
import com.valnezo.pnp.ui.helpers.setOneSignalTags
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.upload.UploadFileHttp
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope

/**
 * Primary constructor takes dependencies that are already resolved. scope is handed to
 * BaseViewModel, and generateInputData and scenarioId can be null, which turns
 * generateSystemInputData into a no-op.
 */
class CreatePersoViewModel(
    savedStateHandle: SavedStateHandle,
    private val upsellDelegate: UpsellDelegate,
    private val getRecipientData: GetRecipientData,
    private val sendForm: suspend (Map<String, String>) -> Result<OnSentAction, UserError>,
    private val assignOrder: AssignOrder,
    private val getLocale: GetLocale,
    internal val localeManager: LocaleManager,
    val fetchRecipients: FetchRecipients,
    private val recipientId: RecipientId?,
    getFormDelegateFactory: GetFormDelegate.Factory,
    internal val beforeSendHooks: Iterable<BeforeSendHook>,
    internal val afterSendHooks: Iterable<AfterSendHook>,
    scope: CoroutineScope? = null,
    val productType: PersoProductType? = null,
    val persoTitle: String? = null,
    val persoImage: ImageUrl? = null,
    val formType: FormType,
    val selectedLanguage: String? = null,
    private val generateInputData: GenerateSystemInputData? = null,
    private val scenarioId: ScenarioId? = null,
) : BaseViewModel(scope), StateEmitter<CreatePersoViewState> {
    /**
     * Resolves dependencies from the Koin scope and appends the default hooks after the caller's
     * extra ones. Iterable plus element keeps order, so before-send runs extras first, then login,
     * then PnP user, then image upload. After-send runs extras, then PostSuccessActionHook.
     * generateInputData comes from getOrNull, so it is null when no generator is registered.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        sendForm: suspend (Map<String, String>) -> Result<OnSentAction, UserError>,
        recipientId: RecipientId? = null,
        formId: FormId,
        scenarioId: ScenarioId? = null,
        isRecipient: Boolean = true,
        isEditing: Boolean = false,
        @StringRes confirmButtonName: Int,
        fetchInitialFormValues: FetchInitialFormValues = FetchInitialFormValues.NoOp,
        koinScope: Scope,
        additionalBeforeSendHooks: Iterable<BeforeSendHook> = emptySet(),
        additionalAfterSendHooks: Iterable<AfterSendHook> = emptySet(),
        upsellDelegate: UpsellDelegate = UpsellDelegate.DontForce,
        productType: PersoProductType? = null,
        persoTitle: String? = null,
        persoImage: ImageUrl? = null,
        formType: FormType,
        selectedLanguage: String? = null,
    ) : this(
        savedStateHandle = savedStateHandle,
        upsellDelegate = upsellDelegate,
        getRecipientData = koinScope.get(),
        sendForm = sendForm,
        assignOrder = koinScope.get(),
        getLocale = koinScope.get(),
        localeManager = koinScope.get(),
        fetchRecipients = koinScope.get(),
        recipientId = recipientId,
        getFormDelegateFactory = GetFormDelegate.Factory(
            koinScope.get<GetFilteredForm>(),
            koinScope.get<IsUserLoggedIn>(),
            koinScope.get<ObservePromptMarketingEmail>(),
            koinScope.get<HasMarketingEmailAccepted>(),
            koinScope.get<GetFreeScenarioVerdictUpsell>(),
            koinScope.get<GetFreeFormVerdictUpsellScenarioRedirec>(),
            koinScope.get<GetContextUpsell>(),
            koinScope.get<ObserveChpConfig>(),
            koinScope.get<IsAnonymousUser>(),
            formId,
            isRecipient,
            isEditing,
            fetchInitialFormValues,
            confirmButtonName,
            scenarioId,
        ),
        beforeSendHooks = additionalBeforeSendHooks +
            RequireLoginHook(koinScope.get<ObserveIsUserLoggedIn>()) +
            RequirePnpUserHook(koinScope.get<ObserveIsAnonymousUser>()) +
            UploadImageHook(koinScope.get<UploadFileHttp>()),
        afterSendHooks = additionalAfterSendHooks +
            PostSuccessActionHook(),
        productType = productType,
        persoTitle = persoTitle,
        persoImage = persoImage,
        formType = formType,
        selectedLanguage = selectedLanguage,
        generateInputData = koinScope.getOrNull(),
        scenarioId = scenarioId,
    )

    /**
     * The single state holder; every reducer call and every read of currentState below goes
     * through it.
     */
    private val stateStore = DynamicFormStateStore(savedStateHandle)
    /**
     * The router reads the same store, so isLastPage reflects the page currently held in state.
     */
    private val router = CreatePersoRouter(stateStore)
    private val getFormDelegate = getFormDelegateFactory.create(stateStore)

    /**
     * Validates pages and applies input changes against the shared store.
     */
    internal val formStateOwner = CreatePersoFormStateOwner(stateStore)

    /**
     * Precondition: the form must already be Loaded, otherwise the cast below throws. The result
     * keeps the order of getLocale's list. For example, locales [en, fr, de] with form languages
     * [fr, en] give [en, fr].
     */
    suspend fun getAvailableLanguages(): List<LocaleInfoDto> {
        // A failed getLocale becomes an empty list, so the result is then empty too.
        val languages = scope.async { getLocale() }.await().recover { emptyList() }
        val formLanguages = (stateStore.currentState.form as Loaded<FormDto>).data.availableLanguages
        return languages.filter { formLanguages.contains(it.languageCode) }
    }

    suspend fun getSelectedLanguage(): LocaleInfoDto {
        val locales = scope.async { getLocale() }.await().recover { emptyList() }
        // Matches on the language code stored in state, which may still be null before
        // SetLanguageReducer has run.
        val defaultLocale = locales.find { it.languageCode == stateStore.currentState.stateSelectedLanguage }
        // Falls back to the first locale when none matches, and to the stored selection itself,
        // without a flag, when getLocale failed and the list is empty.
        return defaultLocale ?: locales.firstOrNull() ?: LocaleInfoDto(false, stateStore.currentState.stateSelectedLanguage ?: "en", "")
    }

    /**
     * Receives UserErrors from loading recipient data, from fetching recipients before a send, and
     * from a failed send.
     */
    val errorEvent = EventBus<UserError>()
    /**
     * Posted when the last page is reached while terms are explicitly not accepted.
     */
    val showTermsError = EventBus<Unit>()
    val showTermsErrorFromOtherPages = EventBus<Unit>()
    /**
     * Delegates to the router's own bus, so the router decides when exit must be confirmed.
     */
    val askForExit: EventBus<Unit> get() = router.askForExit
    /**
     * Posted as soon as a send starts, before any hook runs.
     */
    val startedSendingForm = EventBus<Unit>()
    /**
     * Posted on every back or next click, before validation runs.
     */
    val resetErrorScroll = EventBus<Unit>()
    val exitNow: EventBus<Unit> get() = router.exitNow

    /**
     * Order matters here: the language is set before the form is fetched. Saved values are
     * restored only after getFormData returns, so they apply to the loaded form. Recipient data is
     * filled last so it can overwrite them.
     */
    init {
        this.scope.launch {
            stateStore.setState { SetLanguageReducer(this@CreatePersoViewModel)(it) }
            getFormDelegate.getFormData(formType, selectedLanguage)
            stateStore.setState { RestoreSavedStateReducer(it) }
            if (recipientId != null) {
                fillWithRecipientData(recipientId)
            }
        }

        // Runs synchronously at construction and does not wait for the launched form load above.
        upsellDelegate.onInit(this.scope, stateStore)
    }

    /**
     * Fetches the form again for another scenario, keeping the current field values. Unlike init,
     * no saved-state restore or recipient prefill follows.
     */
    fun reloadNewFormSameState(scenarioId: ScenarioId) {
        scope.launch {
            stateStore.setState { ReloadLanguageReducer(this@CreatePersoViewModel)(it) }
            getFormDelegate.getFormData(
                formType, selectedLanguage,
                forcedScenarioId = scenarioId,
            )
        }
    }

    /**
     * Holds the current send so a new send can cancel one still in flight.
     */
    private var sending: Job? = null

    /**
     * Clears earlier answers, then goes through the normal next-click checks; on the last page
     * that click sends instead of advancing. A null id means the user continues with a blank
     * recipient.
     */
    fun onRecipientChosen(id: RecipientId?) {
        stateStore.setState { ClearFormValuesReducer(it) }
        onNextClick()
        if (id != null) {
            fillWithRecipientData(id)
        }
    }

    /**
     * Marks the form as being filled, then loads the recipient asynchronously.
     * ResetPersoStateReducer runs after both success and failure, so the loading mark is always
     * undone.
     */
    private fun fillWithRecipientData(id: RecipientId) {
        stateStore.setState { FillWithRecipientDataReducer(it) }
        scope.launch {
            getRecipientData(id)
                .onSuccess {
                    stateStore.setState { state -> FilledFormReducer(it)(state) }
                }
                .onFailure { errorEvent.postEvent(it) }
            stateStore.setState { ResetPersoStateReducer(it) }
        }
    }

    /**
     * The page index is handled entirely by the router.
     */
    fun onPageSelected(page: Int) = router.onPageSelected(page)

    /**
     * The error-scroll reset is posted before the page changes.
     */
    fun onBackClick() {
        resetErrorScroll.postEvent()
        router.onBackClick()
    }

    /**
     * chpReservationId switches sendFormData to the order-assignment path. overrideBeforeHooks
     * skips RequirePnpUserHook. The two terms flags decide whether a terms error stops the click.
     */
    fun onNextClick(
        chpReservationId: String = "",
        blockOnTermsError: Boolean = true,
        overrideBeforeHooks: Boolean = false,
        allowRecipientWithoutTerms: Boolean = false,
    ) {
        resetErrorScroll.postEvent()

        // Runs before the terms check, so page errors are marked even when terms stop the click.
        val pagesValid = formStateOwner.validatePagesUpToCurrent()
        // The terms event may be posted here even when it does not block.
        val termsError = setTermsErrorIfNeeded(stateStore.currentState.termsAccepted)
        // With the defaults, a RECIPIENT form is never blocked by terms. A PERSO form on the last
        // page with termsAccepted == false is blocked.
        val shouldBlockOnTerms =
            blockOnTermsError && (formType != FormType.RECIPIENT || allowRecipientWithoutTerms)
        if (termsError && shouldBlockOnTerms) return

        if (!pagesValid) return

        // Only the last page sends; every earlier page advances through the router.
        if (router.isLastPage) {
            sendFormData(chpReservationId, overrideBeforeHooks)
        } else {
            router.onNextClick()
        }
    }

    /**
     * Returns true only when an event was posted. A null hasAccepted is not an error. With
     * triggerError false, nothing is reported off the last page.
     */
    private fun setTermsErrorIfNeeded(hasAccepted: Boolean?, triggerError: Boolean = false): Boolean {
        return when {
            router.isLastPage && hasAccepted == false -> {
                showTermsError.postEvent(Unit)
                true
            }

            // Not reached from onNextClick, which keeps triggerError at its default of false.
            router.isLastPage.not() && triggerError -> {
                showTermsErrorFromOtherPages.postEvent(Unit)
                true
            }

            else -> false
        }
    }

    fun setTermsAccepted(isAccepted: Boolean) {
        // Stored in state and read by onNextClick's terms check on the last page.
        stateStore.setState { TermsAcceptedStateUpdate(isAccepted)(it) }
    }

    fun setMarketAccepted(isAccepted: Boolean) {
        // Only updates state; no check in this class reads it.
        stateStore.setState { MarketAcceptedStateUpdate(isAccepted)(it) }
    }

    /**
     * Sends right away after page validation, skipping the terms check and the last-page test,
     * with no reservation id and no hook override.
     */
    fun onSendNowClick() {
        if (formStateOwner.validatePagesUpToCurrent()) {
            sendFormData()
        }
    }

    /**
     * Image uploads for each recipient are queued synchronously. The recipient data itself is
     * added inside a coroutine.
     */
    fun onMultiRecipientCompleted(recipients: List<MergingDto>) {
        for (mergingDto in recipients) {
            stateStore.currentState.formState.addMultiImagesToUpload(mergingDto.imagesToUploadList)
        }

        scope.launch {
            stateStore.currentState.formState.addMultiRecipientData(recipients)
        }
    }

    /**
     * Runs on Dispatchers.IO and cancels any earlier send first, so only the newest send job keeps
     * running.
     */
    private fun sendFormData(chpReservationId: String = "", overrideBeforeHooks: Boolean = false) {
        startedSendingForm.postEvent()
        sending?.cancel()
        sending = scope.launch(Dispatchers.IO) {
            // Hooks run strictly in the order built by the constructor. The submit state names
            // each hook before it runs, even a hook that is then skipped.
            for (hook in beforeSendHooks) {
                stateStore.setState { HookSubmitStateUpdate(hook)(it) }
                // Only RequirePnpUserHook can be skipped, and only when overrideBeforeHooks is
                // true.
                if (hook is RequirePnpUserHook && overrideBeforeHooks) continue
                hook.onBeforeSend(formStateOwner, stateStore.currentState)
            }

            // A blank or empty reservation id means a plain send: saved recipients are fetched to
            // decide which encoding to send.
            val result = if (chpReservationId.isEmpty() || chpReservationId.isBlank()) {
                // On failure the error is posted and the after-send hooks get that failure;
                // sendForm is never called.
                val recipientList = when (val recipients = fetchRecipients()) {
                    is Success -> recipients.value
                    is Failure -> {
                        errorEvent.postEvent(recipients.reason)
                        afterSendHooks.forEach { it.onResult(recipients) }
                        return@launch
                    }
                }
                // Without a matching saved recipient, the form is sent without the recipient fields
                val userRecipientExist =
                    recipientList.any { it.id.value == stateStore.currentState.formState.asFormStateEncoded["userRecipient"]?.toLong() }
                val sendFormDatas =
                    if (!userRecipientExist) stateStore.currentState.formState.asFormStateEncodedNoRecipient else stateStore.currentState.formState.asFormStateEncoded
                sendForm(sendFormDatas)
            } else {
                // When assigning the order does not succeed, the send stops without posting an
                // error or calling the after-send hooks.
                if (assignOrder(chpReservationId) !is Success) return@launch
                sendForm(stateStore.currentState.formState.asFormStateEncoded)
            }

            // The after-send hooks below receive the result whether it succeeded or failed.
            if (result is Failure) errorEvent.postEvent(result.reason)

            afterSendHooks.forEach { it.onResult(result) }
        }.also {
            // The completion handler fires on normal end, early return, cancellation or exception,
            // so the submit state is cleared in every case.
            it.invokeOnCompletion {
                stateStore.setState { ClearSubmitStateUpdate(it) }
            }
        }
    }

    /**
     * Asks the server to generate the system inputs (AI story) from the answers so far and fills
     * them into the form; on failure the state says so, and the view offers a retry.
     */
    fun generateSystemInputData() {
        // Does nothing, and changes no state, unless both a generator and a scenario are present.
        val generate = generateInputData ?: return
        val scenario = scenarioId ?: return
        // Sets the progress flag and clears any earlier failure before the request, so a retry
        // starts clean.
        stateStore.setState { copy(isGeneratingData = true, generationFailed = false) }
        scope.launch {
            val state = stateStore.currentState
            // Sends the current encoded answers, falling back to "en" when no language is
            // selected. On success the generated values are merged and the progress flag is
            // cleared in one state update.
            when (val result = generate(state.formState.asFormStateEncoded, scenario, state.stateSelectedLanguage ?: "en")) {
                is Success -> stateStore.setState { FilledFormReducer(result.value)(it).copy(isGeneratingData = false) }
                is Failure -> stateStore.setState { copy(isGeneratingData = false, generationFailed = true) }
            }
        }
    }

    fun cancelPersoSubmission() {
        // Only changes state through the reducer; a running send job is not cancelled here.
        stateStore.setState { CancelSubmissionReducer(it) }
    }

    override fun observeState() = stateStore.observe()

    /**
     * Waits for the form definition so the input exists, restores state, then routes the image
     * through the normal input-change path.
     */
    fun onImageChosen(image: ImageLocation, inputName: InputName) {
        scope.launch {
            awaitFormDefinitionLoaded()
            stateStore.setState { ImageChosenRestoreReducer(it) }

            formStateOwner.onInputValueChanged(inputName, InputValue(image))
        }
    }

    private suspend fun awaitFormDefinitionLoaded() {
        // Suspends until the first emitted state whose form is Loaded.
        observeState().first { it.form is Loaded }
    }

    fun onUpsellPurchaseStarted() {
        // The delegate reports the chosen product and its string through buyEvent.
        upsellDelegate.onPurchaseStart(stateStore, buyEvent)
    }

    val buyEvent = EventBus<Pair<PnpProductId, String>>()

    fun onUpClick() {
        // The router decides whether to ask for confirmation through askForExit or to exit at once
        // through exitNow.
        router.tryExit()
    }

    /**
     * Waits for the form to load; the page lookup itself is done by FormDto.pageAt.
     */
    suspend fun awaitPage(index: Int): PageDto {
        val pages = stateStore.observe().map { it.form }.first { it is Loaded }
        return (pages as Loaded<FormDto>).data.pageAt(index)
    }

    /**
     * Null when the form defines no page to repeat.
     */
    suspend fun awaitRepeatPage(): RecipientPageDto? {
        val pages = stateStore.observe().map { it.form }.first { it is Loaded }
        return (pages as Loaded<FormDto>).data.formToRepeat
    }

    /**
     * Serializable so the launch arguments can be stored with Java serialization. Each variant
     * maps to one branch of Factory.create.
     */
    sealed class Args : Serializable {
        /**
         * When creatingPersoWillConsumeToken is true, the consent hook and the token-report hook
         * are added for this scenario.
         */
        data class NewPerso(
            val form: FormId,
            val scenario: ScenarioId,
            val productType: StoreProductType,
            val creatingPersoWillConsumeToken: Boolean,
            val tag: String? = null,
            val persoTitle: String? = null,
            val persoImage: ImageUrl? = null,
            val formLanguage: String? = null,
        ) : Args()

        /**
         * Carries no form id; create passes FormId(0) and relies on the scenario.
         */
        data class NewPersoFromScenario(
            val scenario: ScenarioId,
            val productType: StoreProductType,
            val creatingPersoWillConsumeToken: Boolean,
            val tag: String? = null,
            val persoTitle: String? = null,
            val persoImage: ImageUrl? = null,
            val formLanguage: String? = null,
        ) : Args()

        /**
         * persoLocale becomes the selected form language, and persoId drives both the initial
         * values and the edit call.
         */
        data class EditPerso(
            val form: FormId,
            val persoId: PersoId,
            val productType: StoreProductType,
            val persoLocale: String
        ) : Args()

        /**
         * Sends by creating a recipient and then navigates up.
         */
        data class NewRecipient(val form: FormId) : Args()
        /**
         * recipientId makes init prefill the form with that recipient's data.
         */
        data class EditRecipient(val form: FormId, val recipientId: RecipientId) : Args()
    }

    /**
     * Holds the dependencies shared by every variant. create turns the Args into a view model with
     * the matching send behavior.
     */
    class Factory(
        private val savedStateHandle: SavedStateHandle,
        private val createRecipient: CreateRecipientAndUpdate,
        private val updateRecipient: UpdateRecipient,
        private val createPersoFactory: CreatePerso.Factory,
        private val editPerso: com.valnezo.pnp.data.perso.EditPerso,
        private val fetchInitialFormValuesFactory: FetchInitialFormValues.Factory,
        private val observeEcomProducts: ObserveEcomProducts,
        private val getUserTags: GetUserTags,
        private val analyticsFacade: AnalyticsFacade,
    ) {
        /**
         * Each branch goes through the secondary constructor, so the default hooks are always
         * appended after the variant's own hooks.
         */
        fun create(args: Args, koinScope: Scope): CreatePersoViewModel {
            return when (args) {
                is Args.EditPerso -> {
                    // The edit result is discarded on success. The view opens ShowPerso with
                    // PersoDetails built from zero ids and the mapped product type. isEditing is
                    // true and the initial values are fetched for this perso.
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = {
                            editPerso(args.persoId, it).map { _ ->
                                OnSentAction.ShowPerso(PersoDetails(PersoId(0), ScenarioId(0), getMyCreationsType(args.productType)))
                            }
                        },
                        formId = args.form,
                        fetchInitialFormValues = fetchInitialFormValuesFactory.create(args.persoId),
                        confirmButtonName = getConfirmButtonName(args.productType),
                        isEditing = true,
                        koinScope = koinScope,
                        formType = FormType.PERSO,
                        selectedLanguage = args.persoLocale
                    )
                }
                is Args.NewPerso ->
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = { formValues ->
                            createPersoFactory.create(args.scenario)(formValues, args.formLanguage).map {
                                // Runs only when creation succeeded. An incomplete form maps to
                                // ShowError and a refused creation maps to the trial upsell for
                                // this scenario.
                                val nextPage = when (it) {
                                    CreatePerso.Result.IncompleteForm -> OnSentAction.ShowError
                                    CreatePerso.Result.NotPermitted -> OnSentAction.ShowTrialUpsell(args.scenario)

                                    is CreatePerso.Result.Created -> {
                                        // Analytics and the OneSignal calls happen only for
                                        // Created, before the view is told to show the perso.
                                        analyticsFacade.logPersoCreated(args.scenario, args.productType)

                                        // Sets an in-app message trigger whose "event" key is
                                        // "perso_created".
                                        OneSignal.InAppMessages.addTrigger("event", "perso_created")
                                        setOneSignalTags("perso_created", args.scenario.value.toString())

                                        OnSentAction.ShowPerso(it.details)
                                    }
                                }
                                nextPage
                            }
                        },
                        formId = args.form,
                        scenarioId = args.scenario,
                        isEditing = false,
                        confirmButtonName = getConfirmButtonName(args.productType),
                        koinScope = koinScope,
                        additionalBeforeSendHooks = if (args.creatingPersoWillConsumeToken)
                            setOf(RequireTokenConsumingConsentHook(koinScope.get<GetStoreProductName>(), args.scenario))
                        else
                            emptySet(),
                        additionalAfterSendHooks = if (args.creatingPersoWillConsumeToken)
                            setOf(ReportTokenConsumedHook(koinScope.get<InvalidateEcomData>(), koinScope.get<AnalyticsFacade>(), args.scenario))
                        else
                            emptySet(),
                        productType = getMyCreationsType(args.productType),
                        persoTitle = args.persoTitle,
                        persoImage = args.persoImage,
                        formType = FormType.PERSO,
                        selectedLanguage = args.formLanguage,
                    )
                is Args.NewRecipient -> {
                    // On success the view navigates up with the form's "phoneNumber" value, which
                    // is null when the key is absent.
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = { formValues ->
                            createRecipient(formValues).map {
                                OnSentAction.Up(formValues["phoneNumber"])
                            }
                        },
                        formId = args.form,
                        isRecipient = true,
                        isEditing = false,
                        confirmButtonName = R.string.general_save_lbl,
                        koinScope = koinScope,
                        upsellDelegate = koinScope.get<EditRecipientUpsellDelegate>(),
                        formType = FormType.RECIPIENT,
                    )
                }
                is Args.EditRecipient -> {
                    // The returned value is ignored, and the view navigates up with no phone
                    // number.
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = {
                            updateRecipient(it, args.recipientId)
                                .map { OnSentAction.Up(null) }
                        },
                        recipientId = args.recipientId,
                        formId = args.form,
                        isRecipient = true,
                        isEditing = false,
                        confirmButtonName = R.string.general_save_lbl,
                        koinScope = koinScope,
                        upsellDelegate = koinScope.get<EditRecipientUpsellDelegate>(),
                        formType = FormType.RECIPIENT,
                    )
                }
                is Args.NewPersoFromScenario ->
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = { formValues ->
                            createPersoFactory.create(args.scenario)(formValues, args.formLanguage).map {
                                // Same result mapping and side effects as NewPerso; this variant
                                // only passes FormId(0) as its form id.
                                val nextPage = when (it) {
                                    CreatePerso.Result.IncompleteForm -> OnSentAction.ShowError
                                    CreatePerso.Result.NotPermitted -> OnSentAction.ShowTrialUpsell(args.scenario)

                                    is CreatePerso.Result.Created -> {
                                        // Logged with the store product type, not the mapped
                                        // PersoProductType.
                                        analyticsFacade.logPersoCreated(args.scenario, args.productType)

                                        // Same trigger and tags as the NewPerso branch, set only
                                        // after a successful creation.
                                        OneSignal.InAppMessages.addTrigger("event", "perso_created")
                                        setOneSignalTags("perso_created", args.scenario.value.toString())

                                        OnSentAction.ShowPerso(it.details)
                                    }
                                }
                                nextPage
                            }
                        },
                        formId = FormId(0),
                        scenarioId = args.scenario,
                        isEditing = false,
                        confirmButtonName = getConfirmButtonName(args.productType),
                        koinScope = koinScope,
                        additionalBeforeSendHooks = if (args.creatingPersoWillConsumeToken)
                            setOf(RequireTokenConsumingConsentHook(koinScope.get<GetStoreProductName>(), args.scenario))
                        else
                            emptySet(),
                        additionalAfterSendHooks = if (args.creatingPersoWillConsumeToken)
                            setOf(ReportTokenConsumedHook(koinScope.get<InvalidateEcomData>(), koinScope.get<AnalyticsFacade>(), args.scenario))
                        else
                            emptySet(),
                        productType = getMyCreationsType(args.productType),
                        persoTitle = args.persoTitle,
                        persoImage = args.persoImage,
                        formType = FormType.PERSO,
                        selectedLanguage = args.formLanguage,
                    )
            }
        }

        /**
         * The when has no else branch, so adding a StoreProductType value will not compile until
         * it is mapped here. STORIES maps to STORY.
         */
        private fun getMyCreationsType(storeType: StoreProductType): PersoProductType {
            return when(storeType) {
                StoreProductType.CALL -> PersoProductType.CALL
                StoreProductType.VIDEO -> PersoProductType.VIDEO
                StoreProductType.VIDEO_CALL -> PersoProductType.VIDEO_CALL
                StoreProductType.STORIES -> PersoProductType.STORY
                StoreProductType.CONVERSATION -> PersoProductType.CONVERSATION
                StoreProductType.DRAFT -> PersoProductType.DRAFT
            }
        }

        /**
         * Only CALL gets the create-call label; every other type uses the same video label.
         */
        private fun getConfirmButtonName(storeType: StoreProductType): Int {
            return when(storeType) {
                StoreProductType.CALL -> R.string.create_call_lbl
                StoreProductType.VIDEO -> R.string.video_store_tle
                StoreProductType.VIDEO_CALL -> R.string.video_store_tle
                StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.string.video_store_tle
            }
        }
    }
}
