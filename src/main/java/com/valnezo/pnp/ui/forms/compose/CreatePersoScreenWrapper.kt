/*
 * Connects CreatePersoViewModel to CreatePersoScreen. It collects the view state and turns
 * one-shot model events into dialogs, toasts and navigation. It also runs the before-send and
 * after-send hooks and manages the recipient picker, the multi-recipient list and the per-question
 * pronunciation checks. Results from multi-recipient screens come back through SavedStateHandle
 * LiveData and are copied into both local Compose state and model.formStateOwner, so the two stay
 * in step. The outcome of each after-send hook goes to handleSentAction, which picks the next
 * screen and calls setUserTags to set tags from flags in shared preferences.
 */
package com.valnezo.pnp.ui.forms.compose

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.natpryce.valueOrNull
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.KinderMarket
import com.valnezo.pnp.data.configuration.ReadCountryCode
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.koinmodules.CheckPronunciationViewModelQualifier
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewModel
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.helpers.getChpTagDate
import com.valnezo.pnp.ui.helpers.getTagDate
import com.valnezo.pnp.ui.partnership.kinder.shouldShowKinderAccountRequirements
import com.valnezo.pnp.ui.player.worker.StartUlcfRender
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Suffixes appended to getChpTagDate() by setUserTags; a CALL product gets CHP_CALL_TAG and every
 * other product type gets CHP_VIDEO_TAG.
 */
private const val CHP_VIDEO_TAG = "CHP_video"

private const val CHP_CALL_TAG = "CHP_call"

/**
 * Name of the SharedPreferences file that handleSentAction and setUserTags read the "isFromChp"
 * and "KEY_HAS_SEEN_KINDER_MARKET" flags from.
 */
private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"

/**
 * The default model is resolved through Koin with args as its parameter. When savedStateHandle is
 * null, no multi-recipient results are observed.
 */
@Composable
fun CreatePersoScreenWrapper(
    args: CreatePersoViewModel.Args,
    fromWalkup: Boolean,
    callbacks: CreatePersoNavigationCallbacks,
    model: CreatePersoViewModel = koinViewModel { parametersOf(args) },
    savedStateHandle: SavedStateHandle?,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val coroutineScope = rememberCoroutineScope()

    // The picked uri is wrapped as a local image location and handed to the model, together with
    // the input name that started the pick, so the image lands on the right question.
    val chooseImageStarter = rememberChooseImageFlow(onSuccess = { uri, inputName ->
        model.onImageChosen(ImageLocationLocal(uri), inputName)
    })

    // checkNotNull throws if no ViewModelStoreOwner is in the composition. The owner is needed
    // later to register pronunciation callbacks with callbackManager.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)

    val callbackManager: CallbackManager = koinInject()

    // An empty CreatePersoViewState is shown until the model's first emission.
    val state by model.observeState().collectAsState(initial = CreatePersoViewState())

    var showExitDialog by remember {
        mutableStateOf(false)
    }

    // A non-null value shows the token-consumption confirmation dialog; only before-send hooks set
    // it, through the setter lambda passed to hook.run.
    var consumeTokenQuestion by remember {
        mutableStateOf<ConsumeTokenWarningState?>(null)
    }

    var showLanguageDialog by remember {
        mutableStateOf(false)
    }

    // null means no error dialog, an empty string shows a dialog with only the title, and any
    // other text is shown as the dialog body.
    var errorMessage by remember {
        mutableStateOf<String?>(null)
    }

    // Read once and kept for the life of this composition; it may be null, which turns off the CRM
    // flow below.
    val countryCode = remember {
        KoinJavaComponent.get<ReadCountryCode>(ReadCountryCode::class.java).invoke()
    }

    val appLanguage = remember {
        KoinJavaComponent.get<LocaleManager>(LocaleManager::class.java).getLanguage()
    }

    // True only when a country code is known and the market for that country and the app language
    // has the Italy CRM flag; handleSentAction then shows the bundle dialog for Kinder persos
    // instead of opening the player.
    val isInCrmFlow = remember {
        countryCode != null && KinderMarket.of(countryCode, appLanguage).hasItalyCrm
    }

    // Back presses go to the model, which answers through askForExit or exitNow rather than
    // navigating here directly.
    BackHandler(onBack = model::onBackClick)

    // The event is cleared after showing the dialog, so it does not fire again on the next
    // collection.
    LaunchedEffect(Unit) {
        model.askForExit.onEachEvent({ launch { it() } }) {
            showExitDialog = true
            model.askForExit.clear()
        }
    }

    LaunchedEffect(Unit) {
        // Only RequestError carries a message; any other error becomes "", which shows the
        // title-only error dialog.
        model.errorEvent.onEachEvent({ launch { it() } }) { error: UserError ->
            errorMessage = (error as? UserError.RequestError)?.message ?: ""
        }
    }

    LaunchedEffect(Unit) {
        model.showTermsError.onEachEvent({ launch { it() } }) {
            Toast.makeText(context, R.string.signup_terms_required_lbl, Toast.LENGTH_LONG).show()
        }
    }

    LaunchedEffect(Unit) {
        model.exitNow.onEachEvent({ launch { it() } }) {
            callbacks.onNavigateUp()
        }
    }

    // Each hook runs in its own coroutine, so a hook waiting for the user's token confirmation
    // does not hold back the others. Hooks report back only by setting consumeTokenQuestion or
    // errorMessage.
    LaunchedEffect(Unit) {
        model.beforeSendHooks.forEach { hook ->
            launch {
                hook.run(callbacks, { consumeTokenQuestion = it }, { errorMessage = it })
            }
        }
    }

    // Hooks added after the form is created arrive on a flow; each one is run in a new child
    // coroutine as it is emitted.
    LaunchedEffect(Unit) {
        model.postCreationBeforeSendHook.collect { hook ->
            launch {
                hook.run(callbacks, { consumeTokenQuestion = it }, { errorMessage = it })
            }
        }
    }

    // Each after-send hook's result is passed to handleSentAction, which decides the navigation;
    // errors come back as an errorMessage.
    LaunchedEffect(Unit) {
        model.afterSendHooks.forEach { hook ->
            launch {
                handleSentAction(
                    hook.run(model),
                    callbacks,
                    coroutineScope,
                    context,
                    fromWalkup,
                    isInCrmFlow,
                    countryCode,
                    appLanguage
                ) { errorMessage = it }
            }
        }
    }

    LaunchedEffect(Unit) {
        model.postCreationAfterSendHook.collect { hook ->
            launch {
                handleSentAction(
                    hook.run(model),
                    callbacks,
                    coroutineScope,
                    context,
                    fromWalkup,
                    isInCrmFlow,
                    countryCode,
                    appLanguage
                ) { errorMessage = it }
            }
        }
    }

    // Restarts whenever state.form changes. Languages are fetched only once the form is Loaded;
    // until then the list stays empty.
    val availableLanguages by produceState(initialValue = listOf<LocaleInfoDto>(), state.form) {
        if (state.form is Loaded) {
            value = model.getAvailableLanguages()
        }
    }

    val cachingGetAssetUrls: CachingGetAssetUrls = koinInject()

    // Asset URLs are fetched once; an empty map is used until they arrive.
    val urls by produceState(initialValue = AssetUrls(emptyMap())) {
        value = cachingGetAssetUrls()
    }

    // Recomputed when the form or the selected language changes; null until the form is Loaded.
    val selectedLanguage = remember(state.form, state.stateSelectedLanguage) {
        if (state.form is Loaded) model.selectedLanguage else null
    }

    var chooseRecipientState by remember {
        mutableStateOf<ChooseRecipientViewModel?>(null)
    }

    // Keyed on chooseRecipientState, so collection restarts when the recipient view model is first
    // created. The value is null until that view model emits.
    val recipientState by produceState<ChooseRecipientViewState?>(
        initialValue = null,
        chooseRecipientState
    ) {
        chooseRecipientState?.observeState()?.collect() {
            value = it
        }
    }

    // The recipient view model is created at most once, and only if some question is a
    // QTRecipient. Its group flag comes from the first such question, and its language is the one
    // selected at creation time; later language changes go through reloadRecipientWithLanguage.
    LaunchedEffect(state.form) {
        (state.form as? Loaded)?.data?.let { dto ->
            if (chooseRecipientState == null && dto.allQuestions.any { it.type is QTRecipient }) {
                val group = dto.allQuestions.firstNotNullOfOrNull { it.type as? QTRecipient }
                chooseRecipientState = KoinJavaComponent.get<ChooseRecipientViewModel>(
                    ChooseRecipientViewModel::class.java
                ) {
                    parametersOf(
                        group?.isGroup ?: false,
                        state.stateSelectedLanguage
                    )
                }
            }
        }
    }

    // Only the two new-perso argument types carry a title; every other argument type passes null.
    val persoTitle = when (args) {
        is CreatePersoViewModel.Args.NewPerso -> args.persoTitle
        is CreatePersoViewModel.Args.NewPersoFromScenario -> args.persoTitle
        else -> null
    }

    var multiRecipientData by remember {
        mutableStateOf(listOf<MergingDto>())
    }
    val isFetchingRecipientData = state.isFetchingRecipientData
    val currentPage = state.currentPage

    // Runs again whenever fetching stops or the page changes. It copies the owner's list only when
    // that list is non-empty and differs from the local one, so an empty owner list never wipes
    // local data. toList stores a separate list instance.
    LaunchedEffect(isFetchingRecipientData, currentPage) {
        if (!state.isFetchingRecipientData) {
            val list = model.formStateOwner.getMultiRecipientsList()
            if (list.isNotEmpty() && multiRecipientData != list) {
                multiRecipientData = list.toList()
            }
        }
    }

    // Listens for results posted under the two keys by the multi-recipient screens. The effect
    // restarts when savedStateHandle changes, and onDispose removes both observers so none
    // outlives this composition.
    DisposableEffect(savedStateHandle) {
        // A full list replaces the local copy and the model's copy; the old data is removed before
        // the new list is added, so entries are not duplicated.
        val multiRecipientObserver = Observer<List<MergingDto>> { result ->
            multiRecipientData = result
            model.formStateOwner.removeMultiRecipientData()
            model.formStateOwner.addMultiRecipientData(result)
        }

        // An edit is ignored when it has no position or the local list is empty. The position must
        // be a valid index into the current list.
        val editMultiRecipientObserver = Observer<MergingDto> { result ->
            result.position?.let { position ->
                if (multiRecipientData.isNotEmpty()) {
                    // The change is made on a copy, then assigned, so the state holder receives a
                    // new instance and Compose recomposes.
                    val list = multiRecipientData.toMutableList()
                    list[position] = result
                    multiRecipientData = list
                    model.formStateOwner.editMultiRecipientData(result, position)
                }
            }
        }

        savedStateHandle?.getLiveData<List<MergingDto>>("MULTI_RECIPIENT_RESULT")
            ?.observe(lifecycleOwner, multiRecipientObserver)

        savedStateHandle?.getLiveData<MergingDto>("EDIT_MULTI_RECIPIENT_RESULT")
            ?.observe(lifecycleOwner, editMultiRecipientObserver)

        onDispose {
            savedStateHandle?.getLiveData<List<MergingDto>>("MULTI_RECIPIENT_RESULT")
                ?.removeObserver(multiRecipientObserver)

            savedStateHandle?.getLiveData<MergingDto>("EDIT_MULTI_RECIPIENT_RESULT")
                ?.removeObserver(editMultiRecipientObserver)
        }
    }

    // Null until the form is Loaded; it is passed to the multi-recipient add and edit screens.
    val formToRepeat = (state.form as? Loaded)?.data?.formToRepeat

    // One check view model per question input name. It is kept across recompositions, and Compose
    // does not observe it because it is a plain mutable map.
    val pronunciationChecks =
        remember { mutableMapOf<String, CheckPronunciationViewModel>() }

    // The map is replaced rather than mutated, so every state update triggers recomposition.
    var pronunciationCheckStates by remember {
        mutableStateOf<Map<String, CheckPronunciationViewState>>(
            emptyMap()
        )
    }

    // For each QTFirstName question, the existing view model is reused or a new one is resolved.
    // Keys containing "toFirstName" use a named Koin qualifier; all other keys pass a
    // CheckPronunciationViewModelQualifier as a parameter. The collectors launched here are
    // cancelled when state.form changes and the effect restarts.
    LaunchedEffect(state.form) {
        (state.form as? Loaded)?.data?.let { dto ->
            val questionsNeedingCheck =
                dto.allQuestions.filter { it.type is QTFirstName }

            questionsNeedingCheck.forEach { question ->
                val questionKey = question.inputName.value
                val viewModel = pronunciationChecks[questionKey]
                    ?: if (questionKey.contains("toFirstName")) {
                        KoinJavaComponent.get<CheckPronunciationViewModel>(
                            CheckPronunciationViewModel::class.java,
                            named(questionKey)
                        ) {
                            parametersOf(questionKey)
                        }
                    } else {
                        KoinJavaComponent.get<CheckPronunciationViewModel>(
                            CheckPronunciationViewModel::class.java,
                            null
                        ) {
                            parametersOf(
                                CheckPronunciationViewModelQualifier(questionKey),
                                questionKey
                            )
                        }
                    }

                pronunciationChecks[questionKey] = viewModel

                launch {
                    viewModel.observeState().collect {
                        // Adds or replaces only this question's entry; the states of other
                        // questions are kept.
                        pronunciationCheckStates = pronunciationCheckStates + (questionKey to it)
                    }
                }
            }
        }
    }

    // Falls back to "en" when no language is selected yet.
    val lang = selectedLanguage?.languageCode ?: "en"

    // A counter rather than a flag: each reset signal increments it, so the screen sees a new
    // value every time, even for repeated requests.
    var scrollToFirstErrorAt by remember {
        mutableIntStateOf(0)
    }

    LaunchedEffect(Unit) {
        // Null values are skipped, so only real reset signals move the counter.
        model.resetErrorScroll.observeNotConsuming().filterNotNull().collect {
            scrollToFirstErrorAt++
        }
    }

    PnpTheme {
        // Confirm closes the dialog and navigates up; the dismiss button and outside taps only
        // close it.
        if (showExitDialog) AlertDialog(
            onDismissRequest = { showExitDialog = false }, confirmButton = {
            TextButton(onClick = {
                showExitDialog = false
                callbacks.onNavigateUp()
            }) {
                Text(text = stringResource(id = R.string.exit_txt))
            }
        }, dismissButton = {
            TextButton(onClick = { showExitDialog = false }) {
                Text(text = stringResource(id = R.string.share_and_revisit_txt))
            }
        }, title = {
            Text(text = stringResource(id = R.string.exit_title_txt))
        }, text = {
            Text(stringResource(id = R.string.exit_share_and_revisit_txt))
        }, containerColor = Color.White)

        // Confirm tells the hook that owns the question that the user accepted the token use.
        // Cancel and an outside tap both cancel the submission, and every path clears the question
        // so the dialog goes away.
        consumeTokenQuestion?.let { consumeTokenQuestionNotNull ->
            AlertDialog(onDismissRequest = {
                model.cancelPersoSubmission()
                consumeTokenQuestion = null
            }, confirmButton = {
                TextButton(onClick = {
                    consumeTokenQuestionNotNull.hook.onUserAction(
                        BeforeSendHook.UserAction.ConsumeTokenConfirmed
                    )
                    consumeTokenQuestion = null
                }) {
                    Text(text = stringResource(id = R.string.ok_txt))
                }
            }, dismissButton = {
                TextButton(onClick = {
                    model.cancelPersoSubmission()
                    consumeTokenQuestion = null
                }) {
                    Text(text = stringResource(id = R.string.cancel_txt))
                }
            }, title = {
                Text(text = stringResource(id = R.string.purchaseone_confirm_title_txt))
            }, text = {
                Text(
                    stringResource(
                        id = R.string.purchaseone_confirm_txt,
                        consumeTokenQuestionNotNull.productName
                    )
                )
            })
        }

        // The text slot is null for an empty message, so the dialog then shows only its title.
        errorMessage?.let { error ->
            AlertDialog(onDismissRequest = { errorMessage = null }, confirmButton = {
                TextButton(onClick = { errorMessage = null }) {
                    Text(text = stringResource(id = R.string.ok_txt))
                }
            }, title = {
                Text(text = stringResource(id = R.string.error_title_txt))
            }, text = if (error.isNotEmpty()) {
                { Text(error) }
            } else null, containerColor = Color.White)
        }

        // Shown only once a language is selected. Picking a language clears the multi-recipient
        // list, then reloads the form and, if one exists, the recipient picker in that language.
        if (showLanguageDialog) {
            state.stateSelectedLanguage?.let { selected ->
                ChooseFormLanguageDialogView(
                    availableLanguages = availableLanguages, currentlySelectedLanguage = selected, onLanguageHeaderClick = { language ->
                        showLanguageDialog = false
                        multiRecipientData = emptyList()
                        model.reloadFormWithLanguage(language)
                        chooseRecipientState?.reloadRecipientWithLanguage(language)
                    }, onBack = { showLanguageDialog = false })
            }
        }

        // Read from the callbacks here and passed to the screen by name at the end of the argument
        // list.
        val logScreenView = callbacks.onLogScreenView

        // Most arguments are positional, so their order must match CreatePersoScreen's parameter
        // order exactly.
        CreatePersoScreen(
            model,
            args,
            urls,
            availableLanguages,
            persoTitle,
            { callbacks.onNavigateUp() },
            { inputName -> chooseImageStarter.startWithFilePicker(inputName) },
            { inputName -> chooseImageStarter.startWithCamera(inputName) },
            { id -> model.onRecipientChosen(id) },
            recipientState,
            selectedLanguage,
            { chooseRecipientState?.loadMoreData() ?: false },
            { if (state.stateSelectedLanguage != null) showLanguageDialog = true },
            multiRecipientData,
            { position ->
                callbacks.onOpenMultiRecipientForm(position, formToRepeat, lang)
            },
            { position, mergingDto ->
                callbacks.onEditMultiRecipient(
                    formToRepeat,
                    position,
                    HashMap(mergingDto.recipientData),
                    mergingDto.recipientId,
                    lang
                )
            },
            {
                // Clears the multi-recipient list both locally and in the model so the two stay in
                // step.
                multiRecipientData = emptyList()
                model.formStateOwner.removeMultiRecipientData()
            },
            { url -> callbacks.onOpenWebPage(url) },
            {},
            { tag, step -> callbacks.onWidgetUpsell(tag, step) },
            { productId, step -> callbacks.onJourneyUpsell(productId, step) },
            pronunciationCheckStates,
            lang,
            { questionKey, name ->
                pronunciationChecks[questionKey]?.onNameTextChange(
                    name,
                    lang
                )
            },
            { questionKey, code, name ->
                pronunciationChecks[questionKey]?.checkPreviousPronunciation(
                    code,
                    name,
                    lang
                )
            },
            { questionKey ->
                pronunciationChecks[questionKey]?.onRetryClick()
            },
            { questionKey, name ->
                val callbackId = callbackManager.getCallback(
                    viewModelStoreOwner,
                    InputName(questionKey)
                )
                // The callback binding runs in a coroutine while navigation starts at once; the
                // pronunciation screen gets only the callback id, and the binding maps that id
                // back to this question key.
                coroutineScope.launch {
                    callbackId.bind(questionKey)
                }
                callbacks.onNavigateToPronunciation(name, lang, callbackId.id)
            },
            { showExitDialog = true },
            scrollToFirstError = scrollToFirstErrorAt,
            onLogScreenView = logScreenView,
        )
    }
}

/**
 * Maps an after-send result to navigation. The when block is marked exhaustive, so every
 * OnSentAction case must be handled. onShowError receives text for the error dialog.
 */
private fun handleSentAction(
    action: OnSentAction,
    callbacks: CreatePersoNavigationCallbacks,
    coroutineScope: CoroutineScope,
    context: Context,
    fromWalkup: Boolean,
    isInCrmFlow: Boolean,
    countryCode: String?,
    appLanguage: String,
    onShowError: (String) -> Unit,
) {
    when (action) {
        is OnSentAction.ShowPerso -> {
            // Opened here so setUserTags and the Kinder check can read their flags.
            val prefs = context.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)
            // Ultra-low-cost persos start a render and set tags first, then navigate to the main
            // parent and then to the player, all in order inside one coroutine.
            if (action.persoDetails.ultraLowCost) {
                coroutineScope.launch {
                    val startUlcfRender = KoinJavaComponent.get<StartUlcfRender>(StartUlcfRender::class.java)
                    startUlcfRender(action.persoDetails)
                    setUserTags(action.persoDetails.persoProductType, prefs, callbacks)
                    callbacks.onNavigateToMainParent(action.persoDetails.persoProductType)
                    callbacks.onDirectToPlayer(action.persoDetails)
                }
            } else {
                // Drafts open neither the player nor the bundle dialog. A CHP bundle, or a Kinder
                // perso in the CRM flow, shows the bundle dialog; anything else goes to the
                // player.
                if (action.persoDetails.persoProductType != PersoProductType.DRAFT) {
                    if (action.persoDetails.isChpBundle) {
                        callbacks.onShowBundleDialog()
                    } else {
                        if (action.persoDetails.isKinderPerso && isInCrmFlow) {
                            callbacks.onShowBundleDialog()
                        } else {
                            callbacks.onDirectToPlayer(action.persoDetails)
                        }
                    }
                }

                // Tags are set at once, and then the profile and user tags are loaded. If either
                // load yields no value, the coroutine returns before navigating to the main parent
                // or checking the Kinder modal.
                setUserTags(action.persoDetails.persoProductType, prefs, callbacks)
                coroutineScope.launch {
                    val profileDto =
                        KoinJavaComponent.get<GetProfile>(GetProfile::class.java).invoke().valueOrNull()
                            ?: return@launch
                    val tags =
                        KoinJavaComponent.get<GetUserTags>(GetUserTags::class.java).invoke().valueOrNull()
                            ?: return@launch
                    val hasSeenKinderMarket =
                        prefs.getBoolean("KEY_HAS_SEEN_KINDER_MARKET", false)
                    callbacks.onNavigateToMainParent(action.persoDetails.persoProductType)
                    // Decided from the market, whether the perso is Kinder, the profile, the
                    // user's tags, the seen-market flag and the current tag date; the
                    // complete-account modal is shown only when this is true.
                    val shouldShowKinderAccountRequirements = shouldShowKinderAccountRequirements(
                        countryCode,
                        appLanguage,
                        action.persoDetails.isKinderPerso,
                        profileDto,
                        tags,
                        hasSeenKinderMarket,
                        getTagDate(),
                    )
                    if (shouldShowKinderAccountRequirements) {
                        callbacks.onShowKinderCompleteModal()
                    }
                }
            }
        }

        OnSentAction.BackToMain -> callbacks.onNavigateToKidsCorner()
        is OnSentAction.Up -> {
            // Walkup flows show the thank-you screen with the phone number, or "" when there is
            // none; all other flows just navigate up.
            if (fromWalkup) {
                callbacks.onShowWalkupThankYou(action.phoneNumber ?: "")
            } else {
                callbacks.onNavigateUp()
            }
        }

        is OnSentAction.ShowTrialUpsell -> callbacks.onShowTrialUpsell()
        // Always shows the generic fill-fields message, whatever caused the failure.
        OnSentAction.ShowError -> onShowError(context.getString(R.string.error_fill_fields_lbl))

    }.exhaustive
}

/**
 * Sets a tag only when the "isFromChp" flag is true. The tag is getChpTagDate() followed by
 * CHP_call for a CALL product and CHP_video for every other type, so a date part D gives
 * "DCHP_call" for a call.
 */
private fun setUserTags(
    persoProductType: PersoProductType,
    prefs: SharedPreferences,
    callbacks: CreatePersoNavigationCallbacks
) {
    val isChp = prefs.getBoolean("isFromChp", false)

    if (isChp) {
        val userTag = when (persoProductType) {
            PersoProductType.CALL -> getChpTagDate() + CHP_CALL_TAG
            PersoProductType.VIDEO -> getChpTagDate() + CHP_VIDEO_TAG
            else -> getChpTagDate() + CHP_VIDEO_TAG
        }
        callbacks.onSetUserTagWithoutDate(userTag)
    }

}
