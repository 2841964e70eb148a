/*
 * Shows a perso creation form one page at a time, embedded in a host screen, driven by a
 * CreatePersoViewModel whose scenario id is read from config. The model's state is collected, and
 * once the form is Loaded the composable sets up pronunciation checkers for first-name questions
 * and a recipient view model for the first recipient question. Their states flow back into
 * CreatePersoFormPageScreen. One-shot hooks and error events from the model are passed on to the
 * caller's callbacks. The submitting flag is reported through onLoadingChanged and reset to false
 * when the form leaves composition.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.koinmodules.CheckPronunciationViewModelQualifier
import com.valnezo.pnp.repositories.ConfigRepository
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewModel
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The caller supplies the CTA label and the callbacks. Auth navigation and loading are required,
 * while errors, messages, uploads and creation default to no-ops.
 */
@Composable
fun EmbeddedCreatePersoForm(
    ctaText: String,
    onNavigateToAuth: () -> Unit,
    onLoadingChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onError: (String) -> Unit = {},
    onMessage: (String) -> Unit = {},
    onAssetUploaded: (String, String, CallbackManager.Identifier) -> Unit = {_, _, _ ->},
    onCreated: (PersoDetails) -> Unit = {},
) {
    val configRepository = koinInject<ConfigRepository>()
    val scope = rememberCoroutineScope()
    val callbackManager = koinInject<CallbackManager>()
    // This throws IllegalStateException when no ViewModelStoreOwner is provided. The owner is
    // later used to look up upload callbacks.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // remember keeps the args stable across recompositions. The config value is only used if it is
    // a Double, so 12.0 becomes ScenarioId(12), and any missing or non-Double value gives 0.
    val arg = remember {
        CreatePersoViewModel.Args.NewPersoFromScenario(
            scenarioId = ScenarioId((configRepository.getConfigValue("JourneyFreeScenarioId") as? Double)?.toInt() ?: 0),
            baseProduct = StoreProductType.VIDEO,
            isLast = false,
            isEmbedded = true
        )
    }
    // The parameters are applied when Koin creates the view model in the owner's store.
    val model = koinViewModel<CreatePersoViewModel>(parameters = { parametersOf(arg) })

    val imagePicker = rememberChooseImageFlow { uri, inputName ->
        model.onImageChosen(ImageLocationLocal(uri), inputName)
    }

    // Until the model emits, an empty CreatePersoViewState is shown, and its form is not Loaded.
    val state by model.observeState().collectAsState(initial = CreatePersoViewState())

    // This restarts whenever state.form changes. Languages are only fetched once the form is
    // Loaded, so the list stays empty before that.
    val groups = produceState(initialValue = emptyList<LocaleInfoDto>(), state.form) {
        if (state.form is Loaded) {
            value = model.getAvailableLanguages()
        }
    }

    val getAssetUrls = koinInject<CachingGetAssetUrls>()
    // There is no key, so the asset URLs are fetched once for this composition and an empty map is
    // used until they arrive.
    val urls = produceState(initialValue = AssetUrls(emptyMap())) {
        value = getAssetUrls.invoke()
    }

    val selectedLang = if (state.form is Loaded) model.selectedLanguage else null
    // The language comes from the state's selection first, then the model's language code, then
    // "en". For example, a null state value with a model language of "fr" gives "fr".
    val activeLang = state.stateSelectedLanguage ?: selectedLang?.languageCode ?: "en"

    // This plain remembered map holds checker instances and does not trigger recomposition.
    // pronunStates is the observable state the page reads.
    val pronunCheckers = remember { mutableMapOf<String, CheckPronunciationViewModel>() }
    val pronunStates = remember { mutableStateOf<Map<String, CheckPronunciationViewState>>(emptyMap()) }

    // Restarting on a new form cancels the collectors launched below, because they are children of
    // this effect. getOrPut reuses existing checkers, and fresh collectors are started for them.
    LaunchedEffect(state.form) {
        if (state.form is Loaded) {
            (state.form as Loaded).data.allQuestions
                .filter { it.type is QTFirstName }
                .forEach { q ->
                    val inputName = q.inputName.value
                    val vm = pronunCheckers.getOrPut(inputName) {
                        // Input names containing "toFirstName" resolve by Koin named qualifier.
                        // All others resolve unqualified, receiving a
                        // CheckPronunciationViewModelQualifier plus the input name as parameters.
                        if (inputName.contains("toFirstName")) {
                            KoinJavaComponent.get<CheckPronunciationViewModel>(
                                CheckPronunciationViewModel::class.java,
                                named(inputName)
                            ) { parametersOf(inputName) }
                        } else {
                            val qualifier = CheckPronunciationViewModelQualifier(inputName)
                            KoinJavaComponent.get<CheckPronunciationViewModel>(
                                CheckPronunciationViewModel::class.java,
                                null
                            ) { parametersOf(qualifier, inputName) }
                        }
                    }
                    launch {
                        // A null flow means nothing is collected. Each emission builds a new map
                        // so the state value changes and recomposition happens.
                        vm.observeState()?.collect { s ->
                            pronunStates.value = pronunStates.value.toMutableMap().apply { put(inputName, s) }
                        }
                    }
                }
        }
    }

    val vmRecipient = remember { mutableStateOf<ChooseRecipientViewModel?>(null) }
    // The producer is keyed on the view model, so it restarts and collects once the view model is
    // set. Until then recipientState stays null.
    val recipientState = produceState<ChooseRecipientViewState?>(initialValue = null, key1 = vmRecipient.value) {
        val vm = vmRecipient.value ?: return@produceState
        vm.observeState()?.collect { value = it }
    }

    LaunchedEffect(state.form) {
        // The null check means the recipient view model is created at most once, even if the form
        // reloads. It is built from the first QTRecipient question's isGroup and the current
        // selected language.
        if (state.form is Loaded && vmRecipient.value == null) {
            val recipientQuestion = (state.form as Loaded).data.allQuestions
                .mapNotNull { it.type as? QTRecipient }
                .firstOrNull()
            if (recipientQuestion != null) {
                vmRecipient.value = KoinJavaComponent.get<ChooseRecipientViewModel>(
                    ChooseRecipientViewModel::class.java,
                    parameters = { parametersOf(recipientQuestion.isGroup, state.stateSelectedLanguage) }
                )
            }
        }
    }

    // This forwards every change of the submitting flag to the host.
    LaunchedEffect(state.isSubmitting) {
        onLoadingChanged(state.isSubmitting)
    }
    DisposableEffect(Unit) {
        // Resetting to false on dispose keeps the host from staying in a loading state if the form
        // leaves while submitting.
        onDispose { onLoadingChanged(false) }
    }

    LaunchedEffect(Unit) {
        model.errorEvent.onEachEvent({ block -> launch { block() } }) { error ->
            val re = error as? UserError.RequestError
            // Errors that are not RequestError, or that have a null message, reach onError as an
            // empty string.
            onError(re?.message ?: "")
        }
    }

    LaunchedEffect(Unit) {
        // Each hook is handled in its own coroutine, so one that waits does not hold up the rest.
        model.afterSendHooks.forEach { hook ->
            launch { handleOneShotEvent(hook, onCreated) }
        }
    }

    LaunchedEffect(Unit) {
        // Hooks emitted after composition arrive through this flow and are handled the same way as
        // the list above.
        model.postCreationAfterSendHook.collect { hook ->
            launch { handleOneShotEvent(hook, onCreated) }
        }
    }

    LaunchedEffect(Unit) {
        // Before-send hooks get both the auth navigation and the error callback.
        model.beforeSendHooks.forEach { hook ->
            launch { handleOneShotEvent(hook, onNavigateToAuth, onError) }
        }
    }

    LaunchedEffect(Unit) {
        model.postCreationBeforeSendHook.collect { hook ->
            launch { handleOneShotEvent(hook, onNavigateToAuth, onError) }
        }
    }

    if (state.form is Loaded) {
        val pageCount = (state.form as Loaded).data.pageCount
        // With zero pages nothing is rendered.
        if (pageCount > 0) {
            // The page index is clamped, so currentPage 5 with 3 pages shows page 2.
            val currentPage = state.currentPage.coerceIn(0, pageCount - 1)
            // A final page that is a recipient page does not count as the last step.
            val isLastPage = currentPage == pageCount - 1 && !(state.form as Loaded).data.isRecipientPage(currentPage)

            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // overrideRecipient returns the recipient view model's loadMoreData result, or
                // false without one. onCallback gets the owner's callback for the input. It
                // launches a collector that feeds each completed local path into that input's
                // checker, then reports the upload with the callback id. Every call to onCallback
                // launches another collector in the composition scope.
                CreatePersoFormPageScreen(pageDto = (state.form as Loaded).data.pageAt(currentPage), currentStepIndex = currentPage, viewState = state, formStateOwner = model.formStateOwner, callback = null, assetUrls = urls.value, languageGroups = groups.value, screenArgs = arg, onAddPerson = null, isLastStep = isLastPage, showMarketEmail = state.showMarketEmail, showCallDisclaimer = state.showCallDisclaimer, isAi = state.isAi, onPickImageFile = { imagePicker.startWithFilePicker(it) }, onPickImageCamera = { imagePicker.startWithCamera(it) }, onRecipientChosen = { items -> model.onRecipientChosen(items) }, recipientChosenFlow = recipientState.value, selectedLanguage = selectedLang, overrideRecipient = {
                    vmRecipient.value?.loadMoreData() ?: false
                }, onProductDetails = { }, communityItems = emptyList(), onViewGift = { }, onExistingVideoSelected = { _, _ -> }, fetchExistingVideos = { }, pronounceCheckViewStates = pronunStates.value, stateSelectedLanguage = activeLang, onAudioNameChange = { id, audio -> pronunCheckers[id]?.onNameTextChange(audio, activeLang) }, onCheckPronunciation = { inputName, code, name -> pronunCheckers[inputName]?.checkPreviousPronunciation(code, name, activeLang) }, onRetryPronunciation = { id -> pronunCheckers[id]?.onRetryClick() }, onCallback = { id, path ->
                    val callback = callbackManager.getCallback(owner, InputName(id))
                    scope.launch {
                        callback.onCompleted.collect { localPath ->
                            val vm = pronunCheckers[id]
                            vm?.onNameTextChange(localPath, activeLang)
                        }
                    }
                    onAssetUploaded(path, activeLang, callback.id)
                }, onTermsAcceptedChanged = { model.onTermsAcceptedChanged(it) }, onAiTermsAcceptedChanged = { model.onAiTermsAcceptedChanged(it) }, onMarketingAcceptedChanged = { model.onMarketingAcceptedChanged(it) }, onAiReviewChoice = { model.onAiReviewChoice(it) }, onReviewMessageUpdated = { model.onReviewMessageUpdated(it) }, onShouldSendReviewChanged = { model.onShouldSendReviewChanged(it) }, onMessage = onMessage, isGeneratingSystemData = state.isGeneratingData, generateDataFailed = state.generationFailed, onRetryGenerateData = { model.generateSystemInputData() })

                // Local CTA
                val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp).padding(top = 8.dp, bottom = 18.dp)
                // The button stays disabled until terms are accepted, and also while submitting or
                // when a moderation error exists.
                val enabled = state.termsAccepted && !state.isSubmitting && !state.hasModerationError
                // The CTA always forces the next step, whichever page is showing.
                PrimaryButton(modifier = buttonModifier, text = ctaText, onClick = { 
                    model.onNextClick(forceNext = true)
                }, enabled = enabled)
            }
        }
    }
}
