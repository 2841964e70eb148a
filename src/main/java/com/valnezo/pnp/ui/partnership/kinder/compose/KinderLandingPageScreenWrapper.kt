/*
 * Builds the Kinder landing page in Compose. The wrapper waits until it knows whether the visitor
 * is anonymous, then renders the content. The content takes Koin-injected use cases and four view
 * models and feeds their state and callbacks into KinderLandingPageScreen by position. One-time
 * effects subscribe to event buses and error streams, which turn into local dialog state,
 * navigation or view-model updates. When a send ends in ShowPerso, handleSentShowPerso either
 * opens the perso details (single video) or returns to the main screen and posts the follow-up
 * dialogs (bundle). The private helpers at the end pick strings, asset keys and flags from the
 * market, the locale and the bundle state.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.configuration.GetKinderPluralConfig
import com.valnezo.pnp.data.configuration.KinderMarket
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.data.configuration.ReadCountryCode
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.koinmodules.CheckPronunciationViewModelQualifier
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewModel
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.compose.rememberChooseImageFlow
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderAgeGateViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageViewState
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.partnership.kinder.kinderBundleScenarioIdFor
import com.valnezo.pnp.ui.partnership.kinder.kinderLandingOpensBundle
import com.valnezo.pnp.ui.partnership.kinder.showsKinderRecipientCountStep
import com.valnezo.pnp.ui.player.worker.StartUlcfRender
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.ui.helpers.getTagDate
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.partnership.kinder.shouldShowKinderAccountRequirements
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Wires the landing page's state and behaviour into KinderLandingPageScreen. All subscriptions
 * start in LaunchedEffect(Unit) blocks, so each runs once per composition lifetime. They write
 * into remembered state, and the lambdas read that state when they run, not when they are created.
 * The after-send callbacks therefore see the current isBundleForm and sentFormHasCall values.
 */
@Composable
private fun KinderLandingPageContent(
    openBundle: Boolean,
    fromStore: Boolean,
    productId: String?,
    savedStateHandle: SavedStateHandle,
    callbacks: KinderLandingPageNavigationCallbacks,
    hasMultiPlural: Boolean?,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val koin = getKoin()
    val observeKinderSingleScenarioId = koinInject<ObserveKinderSingleScenarioId>()
    val observeKinderBundleScenarioId = koinInject<ObserveKinderBundleScenarioId>()
    val getKinderPluralConfig = koinInject<GetKinderPluralConfig>()
    val getCountryCode = koinInject<GetCountryCode>()
    val readCountryCode = koinInject<ReadCountryCode>()
    val callbackManager = koinInject<CallbackManager>()
    val localeManager = koinInject<LocaleManager>()
    val getProfile = koinInject<GetProfile>()
    val getUserTags = koinInject<GetUserTags>()
    val startUlcfRender = koinInject<StartUlcfRender>()
    // Saved with rememberSaveable, so the bundle decision made on first entry is kept when the
    // screen is recreated. It is not recomputed from later argument changes.
    val opensBundle = rememberSaveable { kinderLandingOpensBundle(openBundle, hasMultiPlural) }
    // Set only by the Next callback further down. It joins opensBundle to decide whether a sent
    // perso is handled as a bundle.
    var isBundleForm by remember { mutableStateOf(false) }
    // Mirrors hasKinderCall through the SideEffect below. Event callbacks created once can then
    // read the value for the form as it stands now.
    var sentFormHasCall by remember { mutableStateOf(false) }
    // Armed by the plural-choice callback and consumed by the page-change effect, which
    // auto-advances exactly once.
    var bypassRecipientPage by remember { mutableStateOf(false) }
    // Read once and remembered, so a config change while on this screen does not alter plural
    // availability.
    val isPluralAvailable = remember { getKinderPluralConfig.isPluralAvailable() }
    var pluralChoice by remember { mutableStateOf<Boolean?>(null) }

    // Recomputed only when productId or opensBundle changes. A missing configured scenario falls
    // back to ScenarioId(0). send is true only for a single form whose hasMultiPlural is not
    // false: opensBundle=false with hasMultiPlural=null gives true, hasMultiPlural=false gives
    // false, and opensBundle=true always gives false.
    val persoArgs = remember(productId, opensBundle) {
        val scenarioId = if (opensBundle) {
            observeKinderBundleScenarioId() ?: ScenarioId(0)
        } else {
            observeKinderSingleScenarioId() ?: ScenarioId(0)
        }
        CreatePersoViewModel.Args.NewPersoFromScenario(
            scenarioId,
            StoreProductType.VIDEO,
            false,
            overrides = productId,
            send = !opensBundle && hasMultiPlural != false,
        )
    }

    val createPersoViewModel: CreatePersoViewModel = koinViewModel { parametersOf(persoArgs) }
    val viewModel: KinderPagesViewModel = koinViewModel()
    val kinderAgeGateViewModel: KinderAgeGateViewModel = koinViewModel()

    // Image picks from the file picker or the camera come back here and go to the perso view model
    // under the input name that started the flow.
    val chooseImageFlow = rememberChooseImageFlow { uri: Uri, inputName: InputName ->
        createPersoViewModel.onImageChosen(ImageLocationLocal(uri), inputName)
    }

    // Scoped to the activity's store, so this instance is shared with other screens of the
    // activity. The cast throws if the current activity is not a ComponentActivity.
    val mainModel: MainActivityViewModel =
        koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var consumeTokenWarning by remember { mutableStateOf<ConsumeTokenWarningState?>(null) }

    // Runs once. The kinder-flow flag set here is cleared again when a send completes or when the
    // user jumps to bundle creation.
    LaunchedEffect(Unit) {
        viewModel.initModel(opensBundle)
        mainModel.setInKinderFlow(true)
        viewModel.getCachingAssetsUrls()
    }

    LaunchedEffect(Unit) {
        // Clears the redirect each time it emits while this screen is composed, so a pending
        // redirect is consumed here.
        mainModel.redirectToKinder.observeNotConsuming().collect {
            mainModel.redirectToKinder.clear()
        }
    }

    LaunchedEffect(Unit) {
        // Navigation to the main screen is skipped when the page was opened from the store.
        viewModel.redirectToMyCreation.onEachEvent(lifecycleOwner) {
            if (!fromStore) {
                callbacks.onNavigateToMainParent(PersoProductType.VIDEO)
            }
        }
    }

    var shouldShowKinderCtaButton by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Flips to true on the first event and never resets within this composition.
        viewModel.showModaleRedirectionBtn.onEachEvent(lifecycleOwner) {
            shouldShowKinderCtaButton = true
        }
    }

    LaunchedEffect(Unit) {
        // Clears the event after showing the dialog, so the same modal request is not shown again.
        mainModel.showKinderModalOnLandingPage.onEachEvent(lifecycleOwner) {
            callbacks.onShowKinderCompleteDialog()
            mainModel.showKinderModalOnLandingPage.clear()
        }
    }

    LaunchedEffect(Unit) {
        // A null role list counts as empty. distinct() keeps ANONYMOUS from being added twice:
        // null gives [ANONYMOUS], and [ANONYMOUS] stays [ANONYMOUS].
        viewModel.onConnectedAsAnonymous.onEachEvent(lifecycleOwner) {
            val userRoles = mainModel.userRoles
            mainModel.userRoles = ((userRoles ?: emptyList()) + UserRole.ANONYMOUS).distinct()
        }
    }

    LaunchedEffect(Unit) {
        // Non-request errors give an empty string, which still opens the error dialog but with no
        // body text. The view is unblocked and submitting is reset, so the user can retry.
        createPersoViewModel.errorEvent.onEachEvent(lifecycleOwner) { error ->
            errorMessage = (error as? UserError.RequestError)?.message.orEmpty()
            viewModel.setBlockTheView(false)
            viewModel.updateIsSubmitting(false)
        }
    }

    LaunchedEffect(Unit) {
        // Hooks present at first composition are subscribed once. ConsumeTokenNeedsConfirmation
        // falls into the else branch here; only the post-creation hooks below handle it.
        createPersoViewModel.beforeSendHooks.forEach { hook ->
            hook.eventBus.onEachEvent(
                lifecycleOwner,
            ) { event ->
                when (event) {
                    BeforeSendHook.Event.NavigateToAuthentication -> {
                        callbacks.onNavigateToAuth()
                    }

                    is BeforeSendHook.Event.ShowError -> {
                        errorMessage =
                            (event.error as? UserError.RequestError)?.message.orEmpty()
                    }

                    else -> Unit
                }.exhaustive
            }
        }
    }

    // Resolved during composition because onCreationRefused runs from event callbacks, where
    // stringResource cannot be called.
    val fillFieldsError = stringResource(R.string.error_fill_fields_lbl)
    val onCreationRefused: (OnSentAction) -> Unit = {
        errorMessage = fillFieldsError
        viewModel.setBlockTheView(false)
        viewModel.updateIsSubmitting(false)
    }

    LaunchedEffect(Unit) {
        // Any result other than ShowPerso is treated as a refused creation and shows the
        // fill-fields error.
        createPersoViewModel.afterSendHooks.forEach { hook ->
            hook.eventBus.onEachEvent(lifecycleOwner) { action ->
                if (action !is OnSentAction.ShowPerso) {
                    onCreationRefused(action)
                    return@onEachEvent
                }
                // Blocks the view before the coroutine starts, covering the gap until it leaves
                // the kinder flow and hands over to handleSentShowPerso.
                viewModel.setBlockTheView(true)
                // lifecycleScope is needed because handleSentShowPerso suspends and the event
                // callback does not. The bundle flag is true if the page opened as a bundle or the
                // user chose plural.
                lifecycleOwner.lifecycleScope.launch {
                    mainModel.setInKinderFlow(false)
                    viewModel.setBlockTheView(false)
                    action.persoDetails.handleSentShowPerso(
                        opensBundle || isBundleForm, sentFormHasCall, viewModel, getProfile, getUserTags,
                        startUlcfRender, mainModel, context, readCountryCode, localeManager, callbacks,
                    )
                }
            }
        }
    }

    // Hooks created after the perso exists are observed as they are emitted
    LaunchedEffect(Unit) {
        // collect does not return while hooks keep arriving, so this effect keeps subscribing each
        // new hook for the life of the composition.
        createPersoViewModel.postCreationBeforeSendHook.collect { hook ->
            hook.eventBus.onEachEvent(lifecycleOwner) { event ->
                when (event) {
                    BeforeSendHook.Event.NavigateToAuthentication -> {
                        callbacks.onNavigateToAuth()
                    }

                    is BeforeSendHook.Event.ShowError -> {
                        errorMessage =
                            (event.error as? UserError.RequestError)?.message.orEmpty()
                    }

                    is BeforeSendHook.Event.ConsumeTokenNeedsConfirmation -> {
                        // Keeps the emitting hook, so the confirm button can answer that same hook
                        // with ConsumeTokenConfirmed.
                        consumeTokenWarning = ConsumeTokenWarningState(hook, event.productName)
                    }

                    else -> Unit
                }.exhaustive
            }
        }
    }

    LaunchedEffect(Unit) {
        // Same handling as the initial after-send hooks, applied to each hook emitted after the
        // perso exists.
        createPersoViewModel.postCreationAfterSendHook.collect { hook ->
            hook.eventBus.onEachEvent(lifecycleOwner) { action ->
                if (action !is OnSentAction.ShowPerso) {
                    onCreationRefused(action)
                    return@onEachEvent
                }
                viewModel.setBlockTheView(true)
                lifecycleOwner.lifecycleScope.launch {
                    mainModel.setInKinderFlow(false)
                    viewModel.setBlockTheView(false)
                    action.persoDetails.handleSentShowPerso(
                        opensBundle || isBundleForm, sentFormHasCall, viewModel, getProfile, getUserTags,
                        startUlcfRender, mainModel, context, readCountryCode, localeManager, callbacks,
                    )
                }
            }
        }
    }

    // Starts from a default view state until the store emits.
    val landingPageState by viewModel.landingPageStateStore
        .observe()
        .collectAsState(KinderLandingPageViewState())

    val formState by createPersoViewModel.observeState().collectAsState(CreatePersoViewState())

    // Re-runs whenever the form changes. The list stays empty until a form is Loaded, and
    // produceState keeps the previous list while a new form is loading.
    val availableLanguages by produceState<List<LocaleInfoDto>>(
        emptyList(),
        formState.form,
    ) {
        if (formState.form is Loaded) {
            value = createPersoViewModel.getAvailableLanguages()
        }
    }

    // Null until the form is loaded. It re-reads the view model's selection when the form or the
    // selected language in state changes.
    val selectedLanguage = remember(formState.form, formState.stateSelectedLanguage) {
        if (formState.form is Loaded) {
            createPersoViewModel.selectedLanguage
        } else {
            null
        }
    }

    var recipientViewModel by remember { mutableStateOf<ChooseRecipientViewModel?>(null) }
    // Restarts collection whenever a new picker view model is created. With no picker yet, the
    // producer returns and the state stays null.
    val recipientState by produceState<ChooseRecipientViewState?>(
        null,
        recipientViewModel,
    ) {
        val flow = recipientViewModel?.observeState() ?: return@produceState
        flow.collect { nextValue ->
            value = nextValue
        }
    }

    var recipientPickerIsGroup by remember { mutableStateOf<Boolean?>(null) }
    // Only forms with a recipient question affect the picker, and the first recipient question
    // decides group or single. Example: no picker yet (null) and a single form gives a new picker;
    // a later group form gives another; a second single-after-single form keeps the current one.
    // The language is captured at creation, so a language change alone does not rebuild the
    // picker.
    LaunchedEffect(formState.form) {
        val form = formState.form
        if (form is Loaded) {
            if (form.data.allQuestions.any { question -> question.type is QTRecipient }) {
                val group = form.data.allQuestions
                    .mapNotNull { question -> question.type as? QTRecipient }
                    .firstOrNull()
                    ?.isGroup ?: false

                // A new picker is needed when the recipient kind changes
                if (needsNewRecipientPicker(recipientPickerIsGroup, group)) {
                    recipientPickerIsGroup = group
                    recipientViewModel = koin.get<ChooseRecipientViewModel> {
                        parametersOf(
                            group,
                            formState.stateSelectedLanguage,
                        )
                    }
                }
            }
        }
    }

    var multiRecipientData by remember { mutableStateOf<List<MergingDto>>(emptyList()) }
    // Incremented on every reset emission, so the screen sees a new value even when the same
    // request repeats.
    var scrollToFirstError by remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        createPersoViewModel.resetErrorScroll.observeNotConsuming().collect {
            scrollToFirstError += 1
        }
    }

    // Waits for recipient fetching to finish, then copies the owner's list with toList() so later
    // changes to the owner's list don't leak into compose state. An empty owner list never clears
    // the local copy; only the remove callback does that.
    LaunchedEffect(
        formState.isFetchingRecipientData,
        formState.currentPage,
    ) {
        if (!formState.isFetchingRecipientData) {
            val multiRecipientsList = createPersoViewModel.formStateOwner.multiRecipientsList
            if (multiRecipientsList.isNotEmpty() && multiRecipientData != multiRecipientsList) {
                multiRecipientData = multiRecipientsList.toList()
            }
        }
    }

    DisposableEffect(savedStateHandle) {
        onDispose {
        }
    }

    // A plain map rather than compose state: the callbacks look up view models in it, while their
    // states reach the UI through pronunciationStates. Each first-name input gets exactly one view
    // model, created when it first appears.
    val pronunciationViewModels = remember { mutableMapOf<String, CheckPronunciationViewModel>() }
    var pronunciationStates by remember { mutableStateOf(emptyMap<String, CheckPronunciationViewState>()) }
    LaunchedEffect(formState.form) {
        val form = formState.form
        if (form is Loaded) {
            form.data.allQuestions
                .filter { it.type is QTFirstName }
                .forEach { question ->
                    val inputName = question.inputName.value
                    if (!pronunciationViewModels.containsKey(inputName)) {
                        val pronunciationViewModel: CheckPronunciationViewModel =
                            if (inputName.contains("toFirstName")) {
                                koin.get(named(inputName)) {
                                    parametersOf(
                                        inputName,
                                    )
                                }
                            } else {
                                val qualifier = CheckPronunciationViewModelQualifier(inputName)
                                koin.get {
                                    parametersOf(
                                        qualifier,
                                        inputName,
                                    )
                                }
                            }
                        pronunciationViewModels[inputName] = pronunciationViewModel
                        // Collection runs in the lifecycle owner's scope, not the effect's, so it
                        // isn't cancelled when the form changes. Each emission replaces only that
                        // input's entry in the map.
                        lifecycleOwner.lifecycleScope.launch {
                            pronunciationViewModel.observeState().collect { state ->
                                pronunciationStates = pronunciationStates + (inputName to state)
                            }
                        }
                    }
                }
        }
    }

    BackHandler(enabled = true) {
        callbacks.onNavigateUp()
    }

    // Declared after the general handler, so while an image flow is pending it takes the back
    // press and ends the flow instead of navigating up.
    BackHandler(enabled = chooseImageFlow.pendingFlowInputName != null) {
        chooseImageFlow.finishPendingFlow()
    }

    // Keeps the pages view model's submitting flag in step with the form's, which feeds the
    // blocking overlay.
    LaunchedEffect(formState.isSubmitting) {
        viewModel.updateIsSubmitting(formState.isSubmitting)
    }

    // Starts at -1, so the first loaded page always counts as a page change.
    var currentPage by remember { mutableIntStateOf(-1) }
    LaunchedEffect(formState.form, formState.currentPage) {
        if (formState.form is Loaded) {
            val data = (formState.form as Loaded<FormDto>).data
            viewModel.updateShowCtas(!data.isRecipientPage(formState.currentPage))
            viewModel.updateIsLastPage(formState.isLastPage)
            viewModel.updateNextEnabled(formState.nextEnabled)

            // The recipient-page flag is pushed only on a real page change. If a plural choice
            // armed the bypass, Next is pressed once more and the flag is cleared. So the choice
            // advances once, and the page it lands on is advanced once again automatically.
            if (formState.currentPage != currentPage) {
                viewModel.setIsRecipientPage(data.isRecipientPage(formState.currentPage))
                currentPage = formState.currentPage
                if (bypassRecipientPage) {
                    createPersoViewModel.onNextClick()
                    bypassRecipientPage = false
                }
            }
        }
    }

    val countryCode = landingPageState.countryCode
    // Either source can mark the form as a bundle: the state from the pages view model, or the
    // local flag set on Next.
    val isBundle = landingPageState.isBundleForm == true || isBundleForm
    val isGroupA = landingPageState.isGroupA ?: false

    // False while the form is not loaded and on recipient pages. The same value is passed in three
    // argument positions below.
    val showCtas =
        when (val form = formState.form) {
            is Loaded -> !form.data.isRecipientPage(formState.currentPage)
            else -> false
        }

    // False until the form is loaded; true as soon as any question is a Kinder call.
    val hasKinderCall =
        (formState.form as? Loaded<FormDto>)?.data?.allQuestions?.any(QuestionDto::isKinderCall) == true

    // Runs after every successful composition, so the after-send callbacks read the call flag of
    // the form currently shown.
    SideEffect {
        sentFormHasCall = hasKinderCall
    }

    val isLastPage = landingPageState.isLastPage ?: false
    val showRecipientCountStep = showsKinderRecipientCountStep(
        isPluralAvailable,
        isBundle,
        landingPageState.isAnonymousUser,
        pluralChoice,
    )

    // Delegates to kinderBundleScenarioIdFor with both the single-bundle and plural-bundle ids
    // from configuration. selectedBundleScenarioId is a lambda, so pluralChoice is read at click
    // time, after the plural callback has stored the new choice.
    val bundleScenarioIdFor = { plural: Boolean ->
        kinderBundleScenarioIdFor(
            plural,
            observeKinderBundleScenarioId(),
            getKinderPluralConfig.pluralBundleScenarioId(),
        )
    }

    val selectedBundleScenarioId = {
        bundleScenarioIdFor(pluralChoice == true)
    }

    val formToRepeat = (formState.form as? Loaded<FormDto>)?.data?.formToRepeat

    val isRecipientPage = landingPageState.isRecipientPage

    // Falls back to "en" while no language is selected, and the same code is passed to every
    // pronunciation call.
    val languageCode = selectedLanguage?.languageCode ?: "en"

    val currentPageContent =
        when (val form = formState.form) {
            is Loaded -> form.data.pageAt(formState.currentPage)
            else -> null
        }

    // Recomputed on every composition from the current country code and app language. It drives
    // both the Italy CRM flag and the page title.
    val market = KinderMarket.of(
        getCountryCode(),
        localeManager.language,
    )
    val hasItalyCrm = market.hasItalyCrm
    val assetsUrls = landingPageState.assetsUrls
    // The logo key follows the device default locale, not the market, through getPnpLogoAssetName.
    // Any missing asset gives a null URL.
    val pnpLogoUrl = assetsUrls?.get(getPnpLogoAssetName())?.value
    val kinderLogoUrl = assetsUrls?.get("kinder_logo")?.value
    val kinderHeaderUrl = assetsUrls?.get(
        if (hasItalyCrm) "kinder_header_it" else "kinder_header_row",
    )?.value
    var videoUrl by remember { mutableStateOf<VideoUrl?>(null) }
    // The video key is "what_is_kinder_" plus the view model's language. When that asset is
    // absent, videoUrl keeps its previous value, which starts as null.
    LaunchedEffect(assetsUrls) {
        assetsUrls?.get("what_is_kinder_" + viewModel.localLanguage)?.let { url ->
            videoUrl = VideoUrl(url.value)
        }
    }

    // Shown while errorMessage is non-null. Dismissing or pressing OK clears it. An empty message
    // shows the title only, because text is passed as null.
    errorMessage?.let { message ->
        AlertDialog(
            onDismissRequest = {
                errorMessage = null
            },
            confirmButton = {
                TextButton(onClick = {
                    errorMessage = null
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = {
                Text(stringResource(android.R.string.dialog_alert_title))
            },
            text = if (message.isNotEmpty()) {
                { Text(message) }
            } else {
                null
            },
            containerColor = Color.White,
        )
    }

    val ageGateState by kinderAgeGateViewModel.observeState().collectAsState()
    // The dialog's own buttons drive the age-gate view model. Its third action leaves the page
    // through onNavigateUp.
    if (ageGateState.isVisible) {
        KinderAgeGateDialog(
            ageGateState,
            kinderAgeGateViewModel::onYearChange,
            kinderAgeGateViewModel::onContinueClick,
            { callbacks.onNavigateUp() },
        )
    }

    // Confirming answers the stored hook with ConsumeTokenConfirmed. Dismissing or rejecting only
    // closes the dialog and sends nothing to the hook.
    consumeTokenWarning?.let { warning ->
        AlertDialog(
            onDismissRequest = { consumeTokenWarning = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        warning.hook.onUserAction(BeforeSendHook.UserAction.ConsumeTokenConfirmed)
                        consumeTokenWarning = null
                    },
                ) {
                    Text(stringResource(id = R.string.generic_btn_upsell_validate))
                }
            },
            dismissButton = {
                TextButton(onClick = { consumeTokenWarning = null }) {
                    Text(stringResource(id = R.string.generic_btn_upsell_reject))
                }
            },
            title = {
                Text(stringResource(android.R.string.dialog_alert_title))
            },
            text = {
                Text(
                    stringResource(
                        id = R.string.purchaseone_confirm_txt,
                        warning.productName,
                    ),
                )
            },
        )
    }

    // False only when the last page is reached while a submit is in progress. For example, last
    // page with submitting gives false, and any earlier page gives true.
    val nextEnabled = !isLastPage || !formState.isSubmitting
    // A null anonymous flag counts as not anonymous. Bundle forms always give false here, whatever
    // the user's status.
    val isNotAnonymousUser = landingPageState.isAnonymousUser != true && !isBundle
    // && binds tighter than ||. Example: a bundle form with a Kinder call that is not on the
    // recipient page gives true. An Italy single in group A gives true. A recipient page always
    // gives false.
    val displayParentalAuthority =
        (isItalyASingle(hasItalyCrm, isBundle, isGroupA) || isBundle && hasKinderCall) && !isRecipientPage
    val acceptanceTitle = if (isBundle) {
        stringResource(R.string.kinder_form_parentalAuthority_lbl)
    } else {
        stringResource(R.string.kinder_form_implicitConsent_lbl)
    }

    // Arguments are positional, so their order must match the screen's parameter list exactly;
    // moving one shifts the meaning of all those after it.
    KinderLandingPageScreen(
        landingPageState,
        formState,
        createPersoViewModel.formStateOwner,
        persoArgs,
        assetsUrls ?: AssetUrls(emptyMap()),
        availableLanguages,
        pnpLogoUrl,
        kinderLogoUrl,
        kinderHeaderUrl,
        getKinderLandingPageTitle(context, market),
        hasItalyCrm,
        currentPageContent,
        showCtas,
        getKinderCtaText(context, hasKinderCall, isBundle),
        showCtas,
        nextEnabled,
        isNotAnonymousUser,
        getKinderUnderFormText(context, isBundle),
        displayParentalAuthority,
        showCtas,
        acceptanceTitle,
        landingPageState.isKinderEnabled == false,
        landingPageState.isKinderEnabled == true,
        landingPageState.isSubmitting || landingPageState.blockTheView,
        formState.form is Loading || formState.isFetchingRecipientData,
        showRecipientCountStep,
        { plural: Boolean ->
            pluralChoice = plural
            // Stores the choice and arms the one-time bypass, then advances with the bundle
            // scenario that matches the choice.
            bypassRecipientPage = true
            createPersoViewModel.onNextClick(selectedBundleScenarioId())
        },
        {
            // A plural choice turns a single landing into a bundle for send handling. The scenario
            // override is passed only when the page was opened as a bundle.
            isBundleForm = opensBundle || pluralChoice == true
            createPersoViewModel.onNextClick(if (opensBundle) selectedBundleScenarioId() else null)
        },
        {
            // Leaves the kinder flow first. Nothing happens if no bundle scenario is configured.
            mainModel.setInKinderFlow(false)
            observeKinderBundleScenarioId()?.let { scenarioId ->
                callbacks.onNavigateToCreatePerso(scenarioId, StoreProductType.VIDEO)
            }
        },
        {
            // An anonymous user goes to authentication first. Anyone else goes to the main screen.
            if (landingPageState.isAnonymousUser == true) {
                callbacks.onNavigateToAuth()
            } else {
                callbacks.onNavigateToMainParent(PersoProductType.VIDEO)
            }
        },
        {
            // Opens the player only while the landing page is still the current destination, which
            // ignores taps that arrive during navigation.
            if (callbacks.onIsCurrentDestinationKinderLanding()) {
                callbacks.onShowVideoPlayerDialog(videoUrl)
            }
        },
        { inputName: InputName ->
            chooseImageFlow.startWithFilePicker(inputName)
        },
        { inputName: InputName ->
            chooseImageFlow.startWithCamera(inputName)
        },
        { recipientId: RecipientId ->
            createPersoViewModel.onRecipientChosen(recipientId)
        },
        recipientState,
        selectedLanguage,
        {
            // Returns false while no recipient picker exists.
            recipientViewModel?.loadMoreData() ?: false
        },
        {},
        multiRecipientData,
        { recipientCount: Int ->
            callbacks.onOpenMultiRecipientForm(recipientCount, formToRepeat, languageCode)
        },
        { index: Int, data: MergingDto ->
            callbacks.onEditMultiRecipient(
                formToRepeat,
                index,
                HashMap(data.recipientData),
                data.recipientId,
                languageCode,
            )
        },
        {
            // Clears the multi-recipient data both in the form owner and in the local copy shown
            // on screen.
            createPersoViewModel.removeRecipients()
            multiRecipientData = emptyList()
        },
        pronunciationStates,
        languageCode,
        { inputName: String, text: String ->
            pronunciationViewModels[inputName]?.onNameTextChange(text, languageCode)
        },
        { inputName: String, pronunciationCode: NamePronunciationCode?, name: String ->
            pronunciationViewModels[inputName]?.checkPreviousPronunciation(pronunciationCode, name, languageCode)
        },
        { inputName: String ->
            pronunciationViewModels[inputName]?.onRetryClick()
        },
        { inputName: String, recordId: String ->
            pronunciationViewModels[inputName]?.onDeleteRecord(recordId, languageCode)
        },
        shouldResetErrorScroll = scrollToFirstError,
    )
}


/**
 * Entry point. It resolves the visitor's anonymous status once, then hosts the landing content.
 * Until the status is known, a centered spinner fills the screen.
 */
@Composable
fun KinderLandingPageScreenWrapper(
    shouldInsertInitialDelay: Boolean,
    showCakeSection: Boolean,
    displayLanguage: String?,
    savedStateHandle: SavedStateHandle?,
    navigationCallbacks: KinderLandingPageNavigationCallbacks,
) {

    val isAnonymousUser = koinInject<IsAnonymousUser>()
    // No keys, so the producer runs once per composition lifetime, and the value stays null until
    // isAnonymousUser() returns.
    val kinderVisitor = produceState<KinderVisitor?>(initialValue = null, producer = {
        value = KinderVisitor(
            isAnonymousUser(),
        )
    })


    kinderVisitor.value?.let {
        // Arguments map in order onto openBundle, fromStore, productId, savedStateHandle,
        // callbacks and hasMultiPlural.
        KinderLandingPageContent(
            shouldInsertInitialDelay,
            showCakeSection,
            displayLanguage,
            savedStateHandle ?: remember { SavedStateHandle() },
            navigationCallbacks,
            it.isAnonymousUser,
        )
    } ?: run {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

}


/**
 * Unblocks the view and clears submitting for any result. Only ShowError records the display
 * language into the given state.
 */
private fun onKinderSent(
    screenModel: KinderPagesViewModel,
    displayLanguage: String?,
    isSentInErrorLanguage: MutableState<String?>,
    result: OnSentAction
) {
    screenModel.blockTheView = false
    screenModel.updateIsSubmitting(false)
    if (result is OnSentAction.ShowError) {
        isSentInErrorLanguage.value = displayLanguage
    }
}

/**
 * Listens for the two result keys on the saved state handle and routes them to the full-list and
 * single-edit handlers. It must be used inside a DisposableEffect so both observers are removed on
 * dispose. With a null handle, nothing is observed and dispose does nothing.
 */
private fun observeMultiRecipientResults(
    savedStateHandle: SavedStateHandle?,
    lifecycleOwner: LifecycleOwner,
    multiRecipientViewModel: CreatePersoViewModel,
    mergings: MutableState<List<MergingDto>>,
    disposableScope: DisposableEffectScope
): DisposableEffectResult = with(disposableScope) {
    val observer = Observer<List<MergingDto>> { result ->
        onMultiRecipientResult(multiRecipientViewModel, mergings, result)
    }
    val editObserver = Observer<MergingDto> { result ->
        onEditMultiRecipientResult(multiRecipientViewModel, mergings, result)
    }
    val multiLiveData = savedStateHandle?.getLiveData<List<MergingDto>>("MULTI_RECIPIENT_RESULT")
    val editLiveData = savedStateHandle?.getLiveData<MergingDto>("EDIT_MULTI_RECIPIENT_RESULT")
    multiLiveData?.observe(lifecycleOwner, observer)
    editLiveData?.observe(lifecycleOwner, editObserver)
    onDispose {
        multiLiveData?.removeObserver(observer)
        editLiveData?.removeObserver(editObserver)
    }
}

/**
 * Replaces the shown list, then rebuilds the owner's data by removing everything and re-adding the
 * result, so both hold the same entries.
 */
private fun onMultiRecipientResult(
    multiRecipientViewModel: CreatePersoViewModel,
    mergings: MutableState<List<MergingDto>>,
    result: List<MergingDto>
) {
    mergings.value = result
    multiRecipientViewModel.formStateOwner.removeMultiRecipientData()
    multiRecipientViewModel.formStateOwner.addMultiRecipientData(result)
}

/**
 * Ignored when the result has no position or no list is shown yet. Otherwise the position must be
 * a valid index into the current list: entry it is replaced in both the local list and the form
 * owner.
 */
private fun onEditMultiRecipientResult(
    multiRecipientViewModel: CreatePersoViewModel,
    mergings: MutableState<List<MergingDto>>,
    result: MergingDto
) {
    result.position?.let {
        if (mergings.value.isNotEmpty()) {
            mergings.value = mergings.value
                .toMutableList()
                .apply {
                    this[it] = result
                }
            multiRecipientViewModel.formStateOwner.editMultiRecipientData(result, it)
        }
    }
}

private fun updateFlag(enableFlag: Boolean, openAddPronoun: MutableState<Boolean>) {
    openAddPronoun.value = enableFlag
}

/**
 * A null flag counts as false when choosing the scenario.
 */
private fun scenarioFor(
    scenarioSelector: (Boolean) -> ScenarioId,
    enableFlag: MutableState<Boolean?>
): ScenarioId {
    return scenarioSelector(enableFlag.value == true)
}

/**
 * Always records the new value. Only a true value reloads the form with the selected scenario
 * (ScenarioId(0) if none) while keeping the entered state, and resets reloadForm to false.
 */
private fun onScenarioSelected(
    scenarioSelector: () -> ScenarioId?,
    screenModel: CreatePersoViewModel,
    openAddPronoun: MutableState<Boolean?>,
    reloadForm: MutableState<Boolean>,
    newValue: Boolean,
) {
    openAddPronoun.value = newValue
    if (newValue) {
        val kinderScenarioId = scenarioSelector() ?: ScenarioId(0)
        kinderScenarioId.toString()
        screenModel.reloadNewFormSameState(kinderScenarioId)
        reloadForm.value = false
    }
}

/**
 * gender is true only for a single recipient with the add-pronoun panel closed. A scenario
 * override is sent when the panel is open or the flag is true. The tag prefix is getTagDate()
 * followed by "Kinder_visitors".
 */
private fun onNextClicked(
    screenModel: CreatePersoViewModel,
    isTwoRecipient: Boolean,
    scenarioSelector: () -> ScenarioId?,
    enableFlag: MutableState<Boolean?>,
    openAddPronoun: MutableState<Boolean>
) {
    screenModel.onNextClick(
        unSupportedVersion = false,
        gender = !isTwoRecipient && !openAddPronoun.value,
        scenarioId = if (openAddPronoun.value || enableFlag.value == true) scenarioSelector() else null,
        tagPrefixName = getTagDate() + "Kinder_visitors",
        isKinder = true
    )
}


/**
 * Returns without navigating when the state has no redirect scenario for an inactive Kinder page.
 */
private fun navigateToCreatePersoIfInactive(
    callbacks: KinderLandingPageNavigationCallbacks,
    viewState: State<KinderLandingPageViewState>
) {
    val scenarioId = viewState.value.kinderInactiveRedirectScenarioId ?: return

    callbacks.onNavigateToCreatePerso(
        scenarioId,
        StoreProductType.VIDEO
    )
}

/**
 * Empties the shown recipients and the owner's multi-recipient data together.
 */
private fun clearFormState(
    createPersoViewModel: CreatePersoViewModel,
    recipients: MutableState<List<MergingDto>>
) {
    recipients.value = listOf()
    createPersoViewModel.formStateOwner.removeMultiRecipientData()
}

/**
 * The callback for the input name is started in the given scope without being awaited. Navigation
 * to the pronunciation screen happens right away and carries the callback's id.
 */
private fun onPronunciationNameEntered(
    callbackManager: CallbackManager,
    activity: ViewModelStoreOwner,
    coroutineScope: CoroutineScope,
    callbacks: KinderLandingPageNavigationCallbacks,
    url: String,
    recipients: Map<String, String>,
    inputName: String,
    name: String
) {
    val callback = callbackManager.getCallback(activity, InputName(inputName))
    coroutineScope.launch {
        callback(recipients, inputName)
    }
    callbacks.onNavigateToPronunciation(name, url, callback.id)
}

/**
 * Bundle sends go through the complete-dialog path. Single sends start the ultra-low-cost render
 * first when the perso is flagged for it, then open the Kinder details for this perso.
 */
internal suspend fun PersoDetails.handleSentShowPerso(
    isBundleForm: Boolean,
    formHasCall: Boolean,
    viewModel: KinderPagesViewModel,
    getProfile: GetProfile,
    getUserTags: GetUserTags,
    startUlcfRender: StartUlcfRender,
    mainModel: MainActivityViewModel,
    context: Context,
    readCountryCode: ReadCountryCode,
    localeManager: LocaleManager,
    navigationCallbacks: KinderLandingPageNavigationCallbacks
) {
    if (isBundleForm) {
        showCompleteDialog(
            formHasCall,
            viewModel,
            getProfile,
            getUserTags,
            mainModel,
            context,
            readCountryCode,
            localeManager,
            navigationCallbacks
        )
    } else {
        if (ultraLowCost) {
            startUlcfRender(this)
        }
        navigationCallbacks.onNavigateToKinderDetails(this)
    }
}

// Goes back to the main screen, then posts the account requirements and bundle dialogs when they apply.
private fun PersoDetails.showCompleteDialog(
    formHasCall: Boolean,
    viewModel: KinderPagesViewModel,
    getProfile: GetProfile,
    getUserTags: GetUserTags,
    mainModel: MainActivityViewModel,
    context: Context,
    readCountryCode: ReadCountryCode,
    localeManager: LocaleManager,
    navigationCallbacks: KinderLandingPageNavigationCallbacks
) {
    // MainScope() creates a fresh scope that is not tied to any lifecycle, so the work continues
    // after this screen is gone.
    MainScope().launch {
        val profileResult = getProfile()
        // If the profile can't be loaded, nothing below runs: the view is not unblocked here and
        // no navigation happens.
        if (profileResult !is Success) return@launch
        val profile = profileResult.value
        // The market-dialog flag defaults to false when it was never written.
        val sharedPref =
            context.getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        val hasSeenKinderMarketDialog =
            sharedPref.getBoolean("KEY_HAS_SEEN_KINDER_MARKET", false)
        // Failed tag loading becomes null and is passed on as such.
        val tags = getUserTags().valueOrNull()
        // Unblocks and navigates to the main screen before posting the events, so the dialogs are
        // requested after the move.
        viewModel.setBlockTheView(false)
        navigationCallbacks.onNavigateToMainParent(persoProductType)

        // The third argument is the literal true. The check also uses the country code, language,
        // profile, tags, seen flag and tag date.
        if (shouldShowKinderAccountRequirements(
                readCountryCode(),
                localeManager.getLanguage(),
                true,
                profile,
                tags,
                hasSeenKinderMarketDialog,
                getTagDate()
            )
        ) {
            mainModel.showKinderCompleteModal.postEvent()
        }

        // Shown for any perso whose form has a call, or for Kinder persos in the Italy CRM market.
        if (shouldShowKinderBundleDialog(
                formHasCall = formHasCall,
                isInCrmFlow = isInCrmFlow(readCountryCode, localeManager),
                isKinderPerso = isKinderPerso
            )
        ) {
            mainModel.showBundleDialogInMyCreation.postEvent()
        }
    }
}

/**
 * Without a stored country code this always returns false. Otherwise the market decides.
 */
private fun isInCrmFlow(readCountryCode: ReadCountryCode, localeManager: LocaleManager): Boolean {
    val countryCode = readCountryCode() ?: return false
    return KinderMarket.of(countryCode, localeManager.getLanguage()).hasItalyCrm
}

/**
 * Uses the device default locale. For example "de" gives pnp_logo_de, and "pt" or any other
 * language gives pnp_logo_en.
 */
private fun getPnpLogoAssetName(): String {
    val language = Locale.getDefault().language
    return when (language) {
        "it" -> "pnp_logo_it"
        "de" -> "pnp_logo_de"
        "fr" -> "pnp_logo_fr"
        "es" -> "pnp_logo_es"
        else -> "pnp_logo_en"
    }
}

private fun getKinderLandingPageTitle(context: Context, kinderMarket: KinderMarket): String {
    // Used as an expression over the enum with no else branch, so every KinderMarket value needs a
    // branch here. Italy and Tier-1 call markets share one title; the others share the second.
    return when (kinderMarket) {
        KinderMarket.TIER_1_ITALY, KinderMarket.TIER_1_CALL -> context.getString(R.string.kinder_form_italyPage_tle)
        KinderMarket.TIER_1_NO_CALL, KinderMarket.TIER_2 -> context.getString(R.string.kinder_form_rowPage_tle)
    }
}

private fun getKinderCtaText(
    context: Context,
    formHasCall: Boolean,
    isBundleForm: Boolean
): String {
    // Order matters: a bundle with a call gives the four-videos-plus-call label, any single gives
    // the first-video label, and a bundle without a call gives the four-videos label.
    return when {
        formHasCall && isBundleForm -> context.getString(R.string.kinder_form_confirmCreate4Videos1Call_btn)
        !isBundleForm -> context.getString(R.string.kinder_form_confirmCreate1stVideo_btn)
        else -> context.getString(R.string.kinder_form_confirmCreate4Videos_btn)
    }
}

private fun getKinderUnderFormText(
    context: Context,
    isBundleForm: Boolean
): String {
    // Single forms get the create-account text; bundles get the limited-calls text.
    return when {
        !isBundleForm -> context.getString(R.string.kinder_form_createAccountGetVideosCall_lbl)
        else -> context.getString(R.string.kinder_form_limitedNumberOfCalls_lbl)
    }
}

/**
 * A null current picker never equals a form kind, so the first recipient form always creates one.
 * Example: true vs false gives true; false vs false gives false.
 */
@VisibleForTesting
internal fun needsNewRecipientPicker(
    currentPickerIsGroup: Boolean?,
    formIsGroup: Boolean
): Boolean = currentPickerIsGroup != formIsGroup

/**
 * True only for an Italy CRM single form in group A.
 */
private fun isItalyASingle(isInCrmFlow: Boolean, isBundleForm: Boolean, isGroupA: Boolean) =
    isInCrmFlow && !isBundleForm && isGroupA

/**
 * Example: no call, CRM market and a Kinder perso gives true; no call outside CRM gives false; any
 * form with a call gives true.
 */
@VisibleForTesting
internal fun shouldShowKinderBundleDialog(
    formHasCall: Boolean,
    isInCrmFlow: Boolean,
    isKinderPerso: Boolean
): Boolean = formHasCall || (isInCrmFlow && isKinderPerso)
