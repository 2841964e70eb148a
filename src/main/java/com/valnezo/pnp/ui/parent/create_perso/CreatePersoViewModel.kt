/*
 * Runs a multi-page dynamic form screen that creates or edits recipients and persos, then submits
 * the encoded form values through an injected send function. The nested Factory turns each Args
 * variant into a view model with its own send lambda, confirm label, caching flag and extra hooks.
 * The secondary constructor resolves the remaining collaborators from a Koin scope. The router,
 * the form delegate and the form state owner all read and write one DynamicFormStateStore built on
 * the SavedStateHandle. At init the form definition is loaded and, for a known recipient,
 * recipient data is filled in; a submission runs the before-send hooks in order, calls sendForm,
 * then passes the result to each after-send hook.
 */
package com.valnezo.pnp.ui.parent.create_perso

import androidx.lifecycle.SavedStateHandle
import com.natpryce.Result
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.EditPerso
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.recipient.CreateRecipientAndUpdate
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.UpdateRecipient
import com.valnezo.pnp.data.store.GetStoreProductName
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.parent.create_perso.hook.AfterSendHook
import com.valnezo.pnp.ui.parent.create_perso.hook.BeforeSendHook
import com.valnezo.pnp.ui.parent.create_perso.hook.PostSuccessActionHook
import com.valnezo.pnp.ui.parent.create_perso.hook.ReportTokenConsumedHook
import com.valnezo.pnp.ui.parent.create_perso.hook.RequireLoginHook
import com.valnezo.pnp.ui.parent.create_perso.hook.RequireTokenConsumingConsentHook
import com.valnezo.pnp.ui.parent.create_perso.hook.UploadImageHook
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope

/**
 * View model for the create/edit form; it exposes its state as a Flow through StateEmitter and
 * one-shot signals through the EventBus properties.
 */
class CreatePersoViewModel
/**
 * The internal primary constructor takes ready-made collaborators and hook lists. Callers outside
 * the module go through the secondary constructor, which builds them from a Koin scope.
 */
internal constructor(
    savedStateHandle: SavedStateHandle,
    private val upsellDelegate: UpsellDelegate,
    private val getRecipientData: GetRecipientData,
    private val sendForm: suspend (formData: Map<String, String>) -> Result<OnSentAction, UserError>,
    private val recipientId: RecipientId?,
    getFormDelegateFactory: GetFormDelegate.Factory,
    internal val beforeSendHooks: Iterable<BeforeSendHook>,
    internal val afterSendHooks: Iterable<AfterSendHook>,
    scope: CoroutineScope? = null,

    val productType: PersoProductType? = null,
    val persoTitle: String? = null,
    val persoImage: ImageUrl? = null
) : StateEmitter<CreatePersoViewState>, BaseViewModel(scope) {

    // Receives failures from loading recipient data and from sendForm.
    val errorEvent = EventBus<UserError>()
    // Posted when the last page is confirmed with accepted set to false.
    val showTermsError = EventBus<Unit>()
    // Posted by setTermsErrorIfNeeded when the check is made on a page other than the last with
    // isUpperBarText set.
    val showTermsErrorFromOtherPages = EventBus<Unit>()

    // Single source of view state, shared with the router, the form delegate and formStateOwner
    // below, so all of them see the same pages, values and flags.
    private val stateStore = DynamicFormStateStore(savedStateHandle)
    private val router = CreatePersoRouter(stateStore)
    private val getFormDelegate = getFormDelegateFactory.create(stateStore)
    // Holds the running submission so a new submission can cancel the previous one first.
    private var sending: Job? = null
    internal val formStateOwner = CreatePersoFormStateOwner(stateStore)

    // Hook order matters because the hooks run one after another: Iterable plus keeps order. Extra
    // before-send hooks come first, then RequireLoginHook, then UploadImageHook;
    // PostSuccessActionHook runs after any extra after-send hooks. For a token-consuming NewPerso
    // the before-send order is RequireTokenConsumingConsentHook, RequireLoginHook,
    // UploadImageHook.
    constructor(
        savedStateHandle: SavedStateHandle,
        sendForm: suspend (formData: Map<String, String>) -> Result<OnSentAction, UserError>,
        recipientId: RecipientId? = null,
        formId: FormId,
        isFormCached: Boolean = true,
        isEditingPerso: Boolean = false,
        confirmButtonNameRes: Int,
        fetchInitialFormValues: FetchInitialFormValues = FetchInitialFormValues.NoOp,
        koinScope: Scope,
        additionalBeforeSendHooks: Iterable<BeforeSendHook> = emptySet(),
        additionalAfterSendHooks: Iterable<AfterSendHook> = emptySet(),
        upsellDelegate: UpsellDelegate = UpsellDelegate.DontForce,

        productType: PersoProductType? = null,
        persoTitle: String? = null,
        persoImage: ImageUrl? = null
    ) : this(
        savedStateHandle = savedStateHandle,
        upsellDelegate = upsellDelegate,
        getRecipientData = koinScope.get(),
        sendForm = sendForm,
        recipientId = recipientId,
        getFormDelegateFactory = GetFormDelegate.Factory(
            getFilteredForm = koinScope.get(),
            formId = formId,
            isFormCached = isFormCached,
            isEditingPerso = isEditingPerso,
            fetchInitialFormValues = fetchInitialFormValues,
            confirmButtonNameRes = confirmButtonNameRes
        ),
        beforeSendHooks = additionalBeforeSendHooks +
            RequireLoginHook(koinScope.get()) +
            UploadImageHook(koinScope.get()),
        afterSendHooks = additionalAfterSendHooks + PostSuccessActionHook(),
        productType = productType,
        persoTitle = persoTitle,
        persoImage = persoImage
    )

    // Describes which form to open and what to do on submit; each variant selects one branch of
    // Factory.create.
    sealed class Args : Serializable {
        data class NewRecipient(val form: FormId) : Args()
        data class EditRecipient(val form: FormId, val recipientId: RecipientId) : Args()
        // When creatingPersoWillConsumeToken is true, create adds a consent hook before sending
        // and a consumption-report hook after it.
        data class NewPerso(
            val form: FormId,
            val scenario: ScenarioId,
            val productType: StoreProductType,
            val creatingPersoWillConsumeToken: Boolean,

            val persoTitle: String? = null,
            val persoImage: ImageUrl? = null
        ) : Args()

        data class EditPerso(
            val form: FormId,
            val persoId: PersoId,
            val productType: StoreProductType
        ) : Args()
    }

    // Builds a CreatePersoViewModel per Args variant from shared use cases, wiring a
    // variant-specific sendForm lambda.
    class Factory(
        private val savedStateHandle: SavedStateHandle,
        private val createRecipient: CreateRecipientAndUpdate,
        private val updateRecipient: UpdateRecipient,
        private val createPersoFactory: CreatePerso.Factory,
        private val editPerso: EditPerso,
        private val fetchInitialFormValuesFactory: FetchInitialFormValues.Factory,
        private val observeEcomProducts: ObserveEcomProducts,
        private val getUserTags: GetUserTags,
        private val analyticsFacade: AnalyticsFacade
    ) {

        /**
         * Label resource for the confirm button; VIDEO and VIDEO_CALL share the same label.
         */
        private fun getConfirmButtonName(type: StoreProductType) = when (type) {
            StoreProductType.CALL -> R.string.create_call_lbl
            StoreProductType.VIDEO -> R.string.video_store_tle
            StoreProductType.VIDEO_CALL -> R.string.video_store_tle
        }

        /**
         * One-to-one mapping from the store product type to the perso product type of the same
         * name.
         */
        private fun getMyCreationsType(type: StoreProductType) = when (type) {
            StoreProductType.CALL -> PersoProductType.CALL
            StoreProductType.VIDEO -> PersoProductType.VIDEO
            StoreProductType.VIDEO_CALL -> PersoProductType.VIDEO_CALL
        }

        /**
         * The when is exhaustive over the sealed Args. Any failure from a use case passes through
         * map unchanged, so only success values are turned into an OnSentAction.
         */
        fun create(args: Args, koinScope: Scope): CreatePersoViewModel {
            return when (args) {
                is Args.NewRecipient -> {
                    // A successful recipient creation maps to OnSentAction.Up. The form is not
                    // cached and no recipient id is passed, so nothing is pre-filled.
                    val sendForm: suspend (Map<String, String>) -> Result<OnSentAction, UserError> = { formData ->
                        createRecipient.invoke(formData)
                            .map { OnSentAction.Up }
                    }
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = sendForm,
                        formId = args.form,
                        isFormCached = false,
                        confirmButtonNameRes = R.string.general_save_lbl,
                        koinScope = koinScope,
                        upsellDelegate = koinScope.get<EditRecipientUpsellDelegate>()
                    )
                }
                is Args.EditRecipient -> {
                    // Same as NewRecipient, except that recipientId is also passed, which makes
                    // init pre-fill the form with that recipient's data.
                    val sendForm: suspend (Map<String, String>) -> Result<OnSentAction, UserError> = { formData ->
                        updateRecipient.invoke(formData, args.recipientId)
                            .map { OnSentAction.Up }
                    }
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = sendForm,
                        recipientId = args.recipientId,
                        formId = args.form,
                        isFormCached = false,
                        confirmButtonNameRes = R.string.general_save_lbl,
                        koinScope = koinScope,
                        upsellDelegate = koinScope.get<EditRecipientUpsellDelegate>()
                    )
                }
                is Args.NewPerso -> {
                    // Perso creation maps each CreatePerso result to a navigation action, and on
                    // Created it also reports analytics and an in-app event.
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = { formData ->
                            createPersoFactory
                                .create(args.scenario)
                                .invoke(formData)
                                .map { result ->
                                    when (result) {
                                        is CreatePerso.Result.Created -> {
                                            // Analytics is logged before the owned-product and tag
                                            // lookups, so it runs even if those suspend for a
                                            // while or yield nothing.
                                            analyticsFacade.logPersoCreated(args.scenario, args.productType)
                                            // Takes only the first emission of the ecom products
                                            // flow. The value is null if the flow ends empty or if
                                            // either helper returns null, and is then sent as an
                                            // empty string.
                                            val ownedProduct = observeEcomProducts().firstOrNull()
                                                ?.let { getOwnedProducts(items = it) }
                                                ?.let { filterPas09(it) }

                                            // The in-app event is posted only when the tags load.
                                            // On failure the event is skipped, but the creation
                                            // still resolves to ShowPerso.
                                            getUserTags().onSuccess { userTags ->
                                                val userType = if (userTags.contains(getTagNameWithDate("isBuyer"))) {
                                                    getTagNameWithDate("isBuyer")
                                                } else {
                                                    getTagNameWithDate("isUser")
                                                }

                                                // scenario_type is the enum constant name lowercased
                                                // with Locale.ROOT, so VIDEO_CALL becomes video_call
                                                // whatever the device locale.
                                                InAppManager.getInstance().postEvent(
                                                    "perso_created",
                                                    TagsBundle.Builder()
                                                        .putInt("scenario_id", args.scenario.value)
                                                        .putString("platform", "google")
                                                        .putString("product_owned", ownedProduct ?: "")
                                                        .putString("user_type", userType)
                                                        .putString(
                                                            "scenario_type",
                                                            args.productType.name.toLowerCase(Locale.ROOT)
                                                        )
                                                        .build()
                                                )
                                            }

                                            // Navigates to the created perso using the type
                                            // carried by the result, not the requested product
                                            // type.
                                            OnSentAction.ShowPerso(result.type)
                                        }

                                        // A NotPermitted result is a successful send that leads to
                                        // the trial upsell for this scenario, so errorEvent is not
                                        // posted.
                                        CreatePerso.Result.NotPermitted -> OnSentAction.ShowTrialUpsell(args.scenario)
                                        // An incomplete form is also a success value here; it maps
                                        // to ShowError and not to a failure posted on errorEvent.
                                        CreatePerso.Result.IncompleteForm -> OnSentAction.ShowError
                                    }
                                }
                        },
                        formId = args.form,
                        confirmButtonNameRes = getConfirmButtonName(args.productType),
                        koinScope = koinScope,
                        additionalBeforeSendHooks = when {
                            // The consent hook is added only for token-consuming creations; others
                            // get just the default login and upload hooks.
                            args.creatingPersoWillConsumeToken -> setOf(
                                RequireTokenConsumingConsentHook(
                                    getStoreProductName = koinScope.get<GetStoreProductName>(),
                                    scenario = args.scenario
                                )
                            )
                            else -> emptySet()
                        },
                        additionalAfterSendHooks = when {
                            // Paired with the consent hook: the result of a token-consuming send
                            // is reported for this scenario.
                            args.creatingPersoWillConsumeToken -> setOf(
                                ReportTokenConsumedHook(
                                    invalidateEcomData = koinScope.get<InvalidateEcomData>(),
                                    analyticsFacade = koinScope.get<AnalyticsFacade>(),
                                    scenario = args.scenario
                                )
                            )
                            else -> emptySet()
                        },
                        productType = getMyCreationsType(args.productType),
                        persoTitle = args.persoTitle,
                        persoImage = args.persoImage
                    )
                }
                is Args.EditPerso -> {
                    // Editing loads initial values for persoId and keeps the default cached form
                    // and the DontForce upsell. The lambda's formState parameter receives the
                    // encoded value map.
                    CreatePersoViewModel(
                        savedStateHandle = savedStateHandle,
                        sendForm = { formState ->
                            editPerso.invoke(args.persoId, formState)
                                .map { OnSentAction.ShowPerso(getMyCreationsType(args.productType)) }
                        },
                        formId = args.form,
                        fetchInitialFormValues = fetchInitialFormValuesFactory.create(args.persoId),
                        isEditingPerso = true,
                        confirmButtonNameRes = getConfirmButtonName(args.productType),
                        koinScope = koinScope
                    )
                }
            }
        }
    }

    // The form definition is fetched before the state is marked loaded, and recipient data is
    // applied only after that, so the inputs exist when the values arrive.
    init {
        this.scope.launch {
            getFormDelegate.getFormData()
            stateStore.setState { formLoadedState() }

            if (recipientId != null) {
                fillWithRecipientData(recipientId)
            }
        }

        // Runs right away, without waiting for the coroutine above to load the form.
        upsellDelegate.onInit(this.scope, stateStore)
    }

    // Moves the loading flag through three states: loading set at once, data stored while still
    // loading, then loading cleared once the fetch ends.
    private fun fillWithRecipientData(recipientId: RecipientId) {
        stateStore.setState {
            filledWithRecipientDataState = FilledWithRecipientDataState(
                isLoadingData = true
            )
        }

        // The final setState below runs on both success and failure, so the loading flag is always
        // cleared.
        scope.launch {
            getRecipientData(recipientId)
                .onSuccess { recipientData ->
                    stateStore.setState {
                        filledWithRecipientDataState = FilledWithRecipientDataState(
                            isLoadingData = true,
                            recipientData = recipientData
                        )
                    }
                }
                .onFailure {
                    errorEvent.postEvent(it)
                }

            stateStore.setState {
                filledWithRecipientDataState = FilledWithRecipientDataState(
                    isLoadingData = false
                )
            }
        }
    }

    // Resubmitting cancels the previous job, so at most one send runs at a time.
    private fun sendFormData() {
        sending?.cancel()
        sending = scope.launch {
            // Each hook is recorded as executingBeforeSendHook before it runs, so the state shows
            // which step is in progress. Each hook gets a snapshot of the state at that moment.
            beforeSendHooks.forEach { hook ->
                stateStore.setState {
                    executingBeforeSendHook = hook
                }

                hook.onBeforeSend(formStateOwner, stateStore.currentState as CreatePersoViewState)
            }

            // The state is read only after every hook has run, so values the hooks set through
            // formStateOwner are part of the submitted map.
            val result = sendForm((stateStore.currentState as CreatePersoViewState).formState.asFormStateEncoded)

            // After a failure the after-send hooks still run with the same result, so they see
            // both outcomes.
            result.onFailure { errorEvent.postEvent(it) }

            afterSendHooks.forEach {
                it.onResult(result)
            }
        }
            .apply {
                // invokeImmediately together with completion covers normal end, failure and
                // cancellation, including being replaced by a newer send. In each case the
                // sendFormRequested flag is reset.
                invokeOnCompletion(invokeImmediately = true) {
                    stateStore.setState {
                        sendFormRequested = BooleanEvent.isFalse()
                    }
                }
            }
    }

    // Returns true when it posted an error. A null accepted is not a refusal: on the last page,
    // false gives true and null gives false.
    private fun setTermsErrorIfNeeded(accepted: Boolean?, isUpperBarText: Boolean = false): Boolean {
        return when {
            router.isLastPage() && accepted == false -> {
                showTermsError.postEvent(Unit)
                return true
            }
            !router.isLastPage() && isUpperBarText -> {
                showTermsErrorFromOtherPages.postEvent(Unit)
                return true
            }
            else -> false
        }
    }

    override fun observeState(): Flow<CreatePersoViewState> {
        return stateStore.observe()
    }

    // Suspends until the state holds a Loaded form; it returns at once if the form is already
    // loaded.
    suspend fun awaitFormDefinitionLoaded() {
        observeState()
            .first { it.form is Loaded }
    }

    // Waits for the loaded form definition, then returns the page at pageIndex.
    suspend fun awaitPage(pageIndex: Int): PageDto {
        return stateStore.observe()
            .map(CreatePersoViewState::form)
            .first { it is Loaded }
            .let { (it as Loaded<FormDto>).data }
            .pageAt(pageIndex)
    }

    // Validation runs before the terms check, so it happens even when the terms error wins. On the
    // last page, accepted false aborts, invalid pages abort, and otherwise the form is sent;
    // earlier pages just advance.
    fun onNextClick(accepted: Boolean? = null) {
        val validatePagesUpToCurrent = formStateOwner.validatePagesUpToCurrent()

        when {
            setTermsErrorIfNeeded(accepted) -> {
                // abort
            }
            !validatePagesUpToCurrent -> {
                // abort
            }
            router.isLastPage() -> sendFormData()
            else -> router.onNextClick()
        }
    }

    // Leaving goes through the router, which signals through askForExit or exitNow.
    fun onUpClick() {
        router.tryExit()
    }

    fun onPageSelected(pageIndex: Int) {
        router.onPageSelected(pageIndex)
    }

    // Unlike onNextClick, this skips the terms check and sends as soon as the pages up to the
    // current one are valid.
    fun onSendNowClick() {
        if (formStateOwner.validatePagesUpToCurrent()) {
            sendFormData()
        }
    }

    // Reloads the form definition only. Unlike init, it does not set the loaded state or refill
    // recipient data here.
    fun onRetryClick() {
        scope.launch { getFormDelegate.getFormData() }
    }

    // The chosen state is set before advancing. onNextClick passes no accepted value, so the terms
    // check cannot fail on it; a null recipient advances without pre-filling.
    fun onRecipientChosen(recipientId: RecipientId?) {
        stateStore.setState { recipientChosenState() }
        onNextClick()

        if (recipientId != null) {
            fillWithRecipientData(recipientId)
        }
    }

    // Waits for the definition so the named input exists before the image value is written.
    fun onImageChosen(image: ImageLocation, inputName: InputName) {
        scope.launch {
            awaitFormDefinitionLoaded()
            formStateOwner.onInputValueChanged(inputName, InputValue(image))
        }
    }

    fun onBackClick() {
        router.onBackClick()
    }

    // Both buses come from the router, so exit signals come from its navigation logic.
    val askForExit: EventBus<Unit> get() = router.askForExit
    val exitNow: EventBus<Unit> get() = router.exitNow
    // Updates the shared state through cancelPersoSubmissionState; any running send job is left as
    // it is.
    fun cancelPersoSubmission() = stateStore.setState { cancelPersoSubmissionState() }

    // Upsell flow

    fun onUpsellPurchaseStarted() {
        // The delegate receives the shared state store and buyEvent, which is where the product to
        // buy is signalled.
        upsellDelegate.onPurchaseStart(stateStore, buyEvent)
    }

    // Bus for the product ids to buy; onUpsellPurchaseStarted hands it to the upsell delegate.
    val buyEvent = EventBus<PnpProductId>()
}
