/*
 * Shows the multi-recipient form inside a modal bottom sheet that can only be closed from code,
 * and connects a MultiRecipientViewModel, a recipient-chooser view model and one pronunciation
 * view model per first-name field to MultiRecipientScreen. On entry it initialises the model from
 * the page DTO. It then listens for three one-shot events: askForExit opens a confirmation dialog,
 * while exitNow and closeAndMerge animate the sheet away and only afterwards report through
 * navigationCallbacks. Pronunciation states from every field are merged into one map, keyed by
 * input name, and passed down to the screen.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.collectAsState
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.koinmodules.CheckPronunciationViewModelQualifier
import com.valnezo.pnp.ui.forms.compose.rememberChooseImageFlow
import com.valnezo.pnp.ui.forms.multirecipients.ChooseMultiRecipientViewModel
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientViewModel
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientsViewState
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

/**
 * When dto is null the model is never initialised; position is only used when isEditRecipient is
 * true.
 */
@Composable
fun MultiRecipientScreenWrapper(
    dto: PageDto?,
    dataForFill: HashMap<String, String>?,
    recipientIdEdit: RecipientId?,
    languageForm: String,
    pageIndex: Int,
    isEditRecipient: Boolean,
    position: Int,
    navigationCallbacks: MultiRecipientNavigationCallbacks,
    model: MultiRecipientViewModel = koinViewModel { parametersOf(isEditRecipient, pageIndex) },
) {
    // Pronunciation collectors and pronunciation results run in this owner's lifecycleScope rather
    // than in this composition's scope.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Throws IllegalStateException when no ViewModelStoreOwner is present; the owner is needed
    // later as a key for callbackManager.getCallback.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val koin = getKoin()
    val callbackManager = koinInject<CallbackManager>()
    // This scope belongs to the composition, so a hide animation that is still running is
    // cancelled when the wrapper leaves.
    val coroutineScope = rememberCoroutineScope()

    // A picked or captured image arrives as a uri, is wrapped as a local location and routed to
    // the field that started the flow.
    val chooseImageFlow = rememberChooseImageFlow { uri, fieldInputName ->
        val imageLocation = ImageLocationLocal(uri)
        model.onImageChosen(imageLocation, fieldInputName)
    }

    var showExitDialog by remember { mutableStateOf(false) }
    // Read by confirmValueChange below; it is true only while hideSheetThen is running.
    var allowHide by remember { mutableStateOf(false) }

    // The sheet may only be hidden programmatically, through hideSheetThen
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { target ->
            target != SheetValue.Hidden || allowHide
        }
    )

    // Lifts the veto on hiding for the duration of the animation, and the finally block restores
    // it even on cancellation. If hide is cancelled, the CancellationException propagates past the
    // finally block, so after() never runs and no navigation callback fires.
    val hideSheetThen: (() -> Unit) -> Unit = { after ->
        coroutineScope.launch {
            allowHide = true
            try {
                sheetState.hide()
            } finally {
                allowHide = false
            }
            after()
        }
    }

    // Keyed on Unit, so this runs once each time the wrapper enters composition.
    LaunchedEffect(Unit) {
        if (dto != null)
            model.initModel(dto, dataForFill, recipientIdEdit, languageForm)
    }

    LaunchedEffect(Unit) {
        // Each handler block is launched in the effect's own scope, and the event is cleared once
        // the dialog has been requested.
        model.askForExit.onEachEvent({ block -> launch { block() } }) {
            // Any pending image pick is ended before the dialog appears, the same as for the close
            // button.
            chooseImageFlow.finishPendingFlow()
            showExitDialog = true
            model.askForExit.clear()
        }
    }

    LaunchedEffect(Unit) {
        model.exitNow.onEachEvent({ block -> launch { block() } }) {
            hideSheetThen {
                navigationCallbacks.onDismissWithEmptyResult()
            }
            model.exitNow.clear()
        }
    }

    LaunchedEffect(Unit) {
        // In edit mode only the first DTO counts, and its position is overwritten. For example,
        // with position 3 the first DTO gets position 3 and is passed to onDismissWithEditResult
        // with 3. A list with no first element falls back to onDismissWithResult.
        model.closeAndMerge.onEachEvent({ block -> launch { block() } }) { event ->
            if (isEditRecipient) {
                val multiRecipientInputDtoEdit = event.firstOrNull()
                if (multiRecipientInputDtoEdit != null) {
                    multiRecipientInputDtoEdit.position = position

                    hideSheetThen {
                        navigationCallbacks.onDismissWithEditResult(multiRecipientInputDtoEdit, position)
                    }
                } else {
                    hideSheetThen {
                        navigationCallbacks.onDismissWithResult(event)
                    }
                }
            } else {
                hideSheetThen {
                    navigationCallbacks.onDismissWithResult(event)
                }
            }
            // Runs right after the hide is launched, before the animation has finished.
            model.closeAndMerge.clear()
        }
    }

    BackHandler(enabled = true) {
        chooseImageFlow.finishPendingFlow()
        showExitDialog = true
    }

    // The back dispatcher calls the most recently added enabled callback, so this one handles back
    // presses whenever no image pick is pending.
    BackHandler(enabled = true) {
        model.onBackClick()
    }

    // Added last, so while an image pick is pending, back only ends that pick.
    BackHandler(enabled = chooseImageFlow.pendingFlowInputName != null) {
        chooseImageFlow.finishPendingFlow()
    }

    // Holds an empty MultiRecipientsViewState until the model emits.
    val viewState by model.observeState().collectAsState(MultiRecipientsViewState())

    // Fetched from Koin once, then kept across recompositions by remember.
    val chooseModel = remember {
        koin.get<ChooseMultiRecipientViewModel> { parametersOf(languageForm) }
    }
    // Null until the chooser emits its first state.
    val chooseState by chooseModel.observeState().collectAsState(null)

    // A plain map that is not Compose state, so adding to it causes no recomposition; UI updates
    // go through pronunciationStates.
    val pronunciationViewModelsMap: MutableMap<String, CheckPronunciationViewModel> = remember {
        mutableMapOf<String, CheckPronunciationViewModel>()
    }

    // Replaced with a new immutable map on every emission so that Compose notices the change.
    var pronunciationStates by remember {
        mutableStateOf<Map<String, CheckPronunciationViewState>>(emptyMap())
    }

    val pageDto = viewState.statePageDto

    // Runs again whenever the page DTO changes; the containsKey check ensures each input name gets
    // exactly one view model, even across pages.
    LaunchedEffect(pageDto) {
        viewState.statePageDto?.blocks?.forEach { blockUiDto ->
            blockUiDto.questions.filter { it.type is QTFirstName }.forEach { questionDto ->
                val inputName: String = questionDto.inputName.value
                if (!pronunciationViewModelsMap.containsKey(inputName)) {
                    // An input name containing "toFirstName" is resolved with a Koin qualifier
                    // named after the input name. Other names pass a
                    // CheckPronunciationViewModelQualifier plus the name as parameters.
                    val viewModel: CheckPronunciationViewModel = if (inputName.contains("toFirstName")) {
                        koin.get<CheckPronunciationViewModel>(
                            qualifier = named(inputName),
                        ) {
                            parametersOf(inputName)
                        }
                    } else {
                        koin.get<CheckPronunciationViewModel> {
                            parametersOf(CheckPronunciationViewModelQualifier(inputName), inputName)
                        }
                    }
                    pronunciationViewModelsMap[inputName] = viewModel
                    // Each emission adds or replaces the entry for this input name only, leaving
                    // the other fields' states untouched.
                    lifecycleOwner.lifecycleScope.launch {
                        viewModel.observeState().collect { pronunciationState ->
                            pronunciationStates = pronunciationStates + (inputName to pronunciationState)
                        }
                    }
                }
            }
        }
    }

    // Falls back to the form language until the model selects one.
    val stateSelectedLanguage = viewState.stateSelectedLanguage ?: languageForm

    // Confirming returns an empty result for a new recipient, or navigates up when editing, in
    // both cases only after the sheet has hidden. Dismissing just closes the dialog.
    if (showExitDialog) {
        AlertDialog(
            onDismissRequest = { showExitDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showExitDialog = false
                    if (!isEditRecipient) {
                        hideSheetThen {
                            navigationCallbacks.onDismissWithEmptyResult()
                        }
                    } else {
                        hideSheetThen {
                            navigationCallbacks.onNavigateUp()
                        }
                    }
                }) {
                    Text(Dict.yes())
                }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog = false }) {
                    Text(Dict.no())
                }
            },
            title = { Text(Dict.finish_to_edit_later_title()) },
            text = { Text(Dict.finish_to_edit_later_content()) },
            containerColor = Color.White,
        )
    }

    // With the empty onDismissRequest, back-press dismissal turned off and confirmValueChange,
    // neither swiping nor the scrim can close the sheet.
    ModalBottomSheet(
        onDismissRequest = { },
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
    ) {
        // The pageIndex inside onPageSelected is the lambda parameter and hides the wrapper's
        // pageIndex, which is passed as ssoIndex.
        MultiRecipientScreen(
            viewState = viewState,
            formStateOwner = model.formStateOwner,
            assetUrls = AssetUrls(emptyMap()),
            ssoIndex = pageIndex,
            chooseState = chooseState,
            recipientToSelectOnStart = { recipientId, isSelected ->
                model.onRecipientChosen(
                    recipientId,
                    isSelected
                )
            },
            onLoadMoreData = {
                chooseModel.loadMoreData()
            },
            onPageSelected = { pageIndex ->
                model.onPageSelected(pageIndex)
            },
            onBackClick = {
                model.onBackClick()
            },
            onNextClick = {
                model.onNextClick()
            },
            onCloseClick = {
                chooseImageFlow.finishPendingFlow()
                showExitDialog = true
            },
            onPickFileRequest = { fieldInputName ->
                chooseImageFlow.startWithFilePicker(fieldInputName)
            },
            onTakePictureRequest = { fieldInputName ->
                chooseImageFlow.startWithCamera(fieldInputName)
            },
            pronunciationState = pronunciationStates,
            selectedLanguage = stateSelectedLanguage,
            onNameTextChange = { fieldInputName, newValue ->
                pronunciationViewModelsMap[fieldInputName]?.onNameTextChange(newValue, stateSelectedLanguage)
            },
            onCheckPreviousPronunciation = { fieldInputName, previousPronunciation, text ->
                pronunciationViewModelsMap[fieldInputName]?.checkPreviousPronunciation(previousPronunciation, text, stateSelectedLanguage)
            },
            onRetryPronunciationClick = { fieldInputName ->
                pronunciationViewModelsMap[fieldInputName]?.onRetryClick()
            },
            onFinishClick = { fieldInputName: String, textNeedsPronunciation: String ->
                val inputName = InputName(fieldInputName)
                val callback = callbackManager.getCallback(viewModelStoreOwner, inputName)
                lifecycleOwner.lifecycleScope.launch {
                    // Waiting for the result starts before navigation, so the pronunciation
                    // outcome tied to callback.id is routed back to this field's view model.
                    val result = callback.awaitResult()
                    pronunciationViewModelsMap[fieldInputName]?.onPronunciationResult(result)
                }

                navigationCallbacks.onNavigateToPronunciation(textNeedsPronunciation, stateSelectedLanguage, callback.id)
            }
        )
    }
}
