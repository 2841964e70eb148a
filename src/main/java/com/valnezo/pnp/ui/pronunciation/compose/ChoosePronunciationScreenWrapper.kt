/*
 * Shows a full-screen pronunciation picker for one recipient name.
 * ChoosePronunciationScreenWrapper collects view-model state, owns the audio player and the local
 * UI flags, and turns the model's one-shot events into navigation callbacks. It then hands
 * everything to the stateless ChoosePronunciationFullContent, which renders a name field, the
 * exact and close match groups, and a section to request or confirm a new recording. The upsell
 * flow shares pendingUpsellAlbumId between two collectors: the album id is stored before
 * getUpsellCodes() is called, and the codes collector consumes it. Typed names reach the model
 * only after a debounce, and sample state feeds the previews.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationList
import com.valnezo.pnp.data.pronunciation.PronunciationType
import com.valnezo.pnp.ui.helpers.composeHelpers.checkLowVolumeEffect
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewState
import com.valnezo.pnp.ui.pronunciation.ItemPronunciation
import com.valnezo.pnp.ui.pronunciation.closeMatchTitle
import com.valnezo.pnp.ui.pronunciation.exactMatchTitle
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Quiet period after the last edit before the model reloads. For example, typing "Jo" and then
 * "Joh" within 500 ms produces one onNameChanged call, with "Joh".
 */
private const val NAME_DEBOUNCE_MS = 500L

/**
 * Full-screen pronunciation picker bound to [ChoosePronunciationViewModel].
 */
@Composable
fun ChoosePronunciationScreenWrapper(
    name: RecipientName,
    locale: String,
    nameRequestOnly: Boolean,
    callbacks: ChoosePronunciationFullScreenNavigationCallbacks,
    handle: SavedStateHandle?,
    model: ChoosePronunciationViewModel = koinViewModel { parametersOf(name.value, locale) },
) {
    // Until the model's first emission, the screen renders a default ChoosePronunciationViewState.
    // Collection pauses and resumes with the lifecycle.
    val state by model.observeState().collectAsStateWithLifecycle(ChoosePronunciationViewState())
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboard = LocalSoftwareKeyboardController.current
    // One player per screen, kept across recompositions and released on dispose below.
    val player = remember { AndroidAudioPlayer() }
    // Code of the item whose play button was last tapped. Rows compare against it to mark their
    // radio button, and an empty string means no row is marked.
    var selectedPronunciationCode by remember { mutableStateOf("") }
    // Keyed on name.value, so a new recipient name recreates the field state with that name.
    var nameInput by remember(name.value) { mutableStateOf(name.value) }
    // Stays false, hiding the recording section, until the model's isRecordingEnabled() stream
    // delivers a value.
    var isRecordingEnabled by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Mirrors the "eventPronunciationSubmitted" saved-state entry observed below, and chooses
    // between the request form and the confirmation.
    var isRecordingSubmitted by remember {
        mutableStateOf(false)
    }
    // The album id of the latest upsell event, held until its upsell codes arrive.
    var pendingUpsellAlbumId by remember { mutableStateOf<String?>(null) }
    // Keyed on handle and lifecycleOwner, so a change to either removes the old observer and
    // attaches a new one. No duplicate observers accumulate. With a null handle nothing is
    // observed and the flag keeps its initial false.
    DisposableEffect(handle, lifecycleOwner) {
        // getLiveData creates the entry with false when it is absent, so the observer always
        // receives a Boolean.
        val liveData = handle?.getLiveData("eventPronunciationSubmitted", false)
        val observer =
            Observer<Boolean> { handled ->
                isRecordingSubmitted = handled
            }
        liveData?.observe(lifecycleOwner, observer)
        onDispose {
            liveData?.removeObserver(observer)
        }
    }

    // Release the player when the screen leaves composition.
    DisposableEffect(Unit) {
        // The player is reset before it is released, so any playback still running is stopped
        // first.
        onDispose {
            player.reset()
            player.release()
        }
    }

    // Shared by the system back handler and the content's up action, so both exits go through the
    // model rather than calling the navigation callbacks directly.
    fun handleBackWithoutSelection() {
        model.navigateBackWithoutSelection()
    }

    // Intercepts the system back gesture for as long as this screen is composed.
    BackHandler { handleBackWithoutSelection() }

    // A pronunciation chosen through the model is reported first, and only then does the screen
    // navigate up, so the caller has the selection before leaving.
    LaunchedEffect(Unit) {
        onEachEvent(model.goBack, lifecycleOwner) { pronunciation ->
            callbacks.onPronunciationSelected(pronunciation)
            callbacks.onNavigateUp()
        }
    }

    LaunchedEffect(Unit) {
        // Leaves the screen without reporting any selection.
        onEachEvent(model.justGoBack, lifecycleOwner) {
            callbacks.onNavigateUp()
        }
    }

    LaunchedEffect(Unit) {
        // Errors from the model are forwarded to the host for display.
        onEachEvent(model.showError, lifecycleOwner) { error ->
            callbacks.onShowError(error)
        }
    }

    LaunchedEffect(Unit) {
        // Passes the original name and locale, not the edited nameInput, to the recording
        // destination.
        onEachEvent(model.requestNewDelegate.navigateToRecording, lifecycleOwner) {
            callbacks.onNavigateToRecord(name, locale)
        }
    }

    LaunchedEffect(Unit) {
        // A single upsellCodes collector is registered before getUpsellCodes() is ever called, so
        // codes produced by that call reach it. They open the upsell screen with the album id that
        // came with the triggering event.
        onEachEvent(model.upsellCodes, lifecycleOwner) { list ->
            pendingUpsellAlbumId?.let { albumId ->
                pendingUpsellAlbumId = null
                // The pending id is cleared before navigating, so a later upsellCodes emission
                // with no pending event is ignored. Codes that arrive while no id is pending are
                // dropped.
                callbacks.onNavigateToUpsell(list, albumId)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Stores the album id before calling getUpsellCodes(), so the upsellCodes collector above
        // finds it when the codes arrive.
        onEachEvent(
            model.requestNewDelegate.navigateToUpsell,
            lifecycleOwner,
        ) { albumId ->
            model.requestNewDelegate.navigateToUpsell.clear()
            pendingUpsellAlbumId = albumId
            model.getUpsellCodes()
        }
    }

    LaunchedEffect(Unit) {
        // The collector is registered before the model is asked for the recording setting, so its
        // answer has a listener.
        onEachEvent(model.isRecordingEnabled(), lifecycleOwner) { enabled ->
            isRecordingEnabled = enabled
        }
        model.isRecordingNamePronunciationEnabled()
    }

    // Reload pronunciations once the user stops typing; the initial value is skipped.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current text and then each change. drop(1) skips the initial
        // value, so opening the screen triggers no reload. The locale always comes from the
        // parameter.
        snapshotFlow { nameInput }
            .drop(1)
            .debounce(NAME_DEBOUNCE_MS)
            .collect { newName ->
                model.onNameChanged(newName, locale)
            }
    }
    // Content stays stateless: every piece of local state is passed in, and every change comes
    // back through these lambdas.
    ChoosePronunciationFullContent(
        state = state,
        nameInput = nameInput,
        onNameChange = { nameInput = it },
        nameRequestOnly = nameRequestOnly,
        isRecordingEnabled = isRecordingEnabled,
        isRecordingSubmitted = isRecordingSubmitted,
        selectedCode = selectedPronunciationCode,
        onNavigateUp = { handleBackWithoutSelection() },
        onPronunciationSelected = { pronunciation ->
            if (state.hasMagicPass || !pronunciation.isPremium) {
                // A pick is reported only when the user has a magic pass or the item is not
                // premium. For example, isPremium = true with hasMagicPass = false does nothing
                // and does not navigate.
                callbacks.onPronunciationSelected(pronunciation)
                callbacks.onNavigateUp()
            }
        },
        onItemClick = { item ->
            selectedPronunciationCode = item.code.value
            if (player.isAudioPlaying()) {
                // A tap while any audio is playing only stops it, even when a different row was
                // tapped. The marked code still moves to the tapped row, so a second tap is needed
                // to hear it.
                player.reset()
            } else {
                player.play(item.audio)
                // The low-volume check runs only when playback starts, not when it stops.
                checkLowVolumeEffect(context, R.string.general_warning_low_volume)
            }
            player.setOnCompletionListener {
                // Unmarks the row once playback finishes. The listener is set on every tap,
                // including taps that only stop audio.
                selectedPronunciationCode = ""
            }
        },
        onRequestNameClick = { btnLabel ->
            keyboard?.hide()
            model.requestNewDelegate.onRequestNameClick(btnLabel)
        },
    )
}

/**
 * One selectable row. A premium item without a pass shows a lock instead of a radio button and
 * disables the row click. Its play button stays clickable, so locked items can still be previewed.
 */
@Composable
private fun FullScreenPronunciationItem(
    pronunciation: ItemPronunciation,
    hasMagicPass: Boolean,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onPlay: () -> Unit,
) {
    // For example, isPremium = true and hasMagicPass = false gives true. Every other combination
    // gives false.
    val isPremiumLocked = pronunciation.dto.isPremium && !hasMagicPass
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(enabled = !isPremiumLocked) { onSelect() }
                .padding(
                    horizontal = dimensionResource(R.dimen.margin_large),
                    vertical = dimensionResource(R.dimen.margin_small),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The lock replaces the radio button, so a locked row offers no selection control at all.
        if (isPremiumLocked) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.pronunciationWidgetSecondaryColor),
            )
        } else {
            // Marked from selectedCode, which follows the play taps. Clicking it calls the same
            // onSelect as the row.
            RadioButton(
                selected = isSelected,
                onClick = { onSelect() },
                colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.pnpRed)),
            )
        }
        // weight(1f) lets the text take the remaining width between the leading control and the
        // play button.
        Column(
            modifier =
                Modifier.weight(1f).padding(
                    start = dimensionResource(R.dimen.margin_small),
                ),
        ) {
            Text(
                text = pronunciation.name,
                style = MaterialTheme.typography.titleMedium,
                color = getColorFromAttribute(R.attr.text_strong),
            )
            // The description line is omitted when empty. Otherwise it is capped at three lines
            // with an ellipsis.
            if (pronunciation.dto.description.isNotEmpty()) {
                Text(
                    text = pronunciation.dto.description,
                    style = MaterialTheme.typography.labelSmall,
                    color = colorResource(R.color.player_secondary_text_color),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // 36 dp circular play button, clipped to a circle so its ripple and border match.
        Box(
            modifier =
                Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .border(1.dp, getColorFromAttribute(R.attr.stroke_weak), CircleShape)
                    .clickable { onPlay() },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_speaker_black_18),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Stateless layout of the screen. With nameRequestOnly set, both the name field and the match
 * lists are hidden. The recording section depends only on isRecordingEnabled, and
 * isFetchingPermission dims the card under a spinner.
 */
@Composable
internal fun ChoosePronunciationFullContent(
    state: ChoosePronunciationViewState,
    nameInput: String,
    onNameChange: (String) -> Unit,
    nameRequestOnly: Boolean,
    isRecordingEnabled: Boolean,
    isRecordingSubmitted: Boolean,
    selectedCode: String,
    onNavigateUp: () -> Unit,
    onPronunciationSelected: (Pronunciation) -> Unit,
    onItemClick: (ItemPronunciation) -> Unit,
    onRequestNameClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (!nameRequestOnly) {
            // ImeAction.Go only changes the keyboard action key. The reload itself is driven by
            // the debounced text changes in the wrapper.
            OutlinedTextField(
                value = nameInput,
                onValueChange = onNameChange,
                modifier =
                    Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_large)),
                label = { Text(stringResource(R.string.form_pronunciation_name_lbl)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                singleLine = true,
            )
        }

        // weight(1f) makes the card fill the height left below the name field, and its content
        // scrolls inside it.
        Card(
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.margin_large),
                    end = dimensionResource(R.dimen.margin_large),
                    bottom = dimensionResource(R.dimen.margin_large),
                ).fillMaxWidth()
                    .weight(1f),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier =
                        Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                ) {
                    // The spinner sits above the lists and does not replace them, so any list
                    // already in state stays visible while loading.
                    if (state.isLoading) {
                        Box(
                            modifier =
                                Modifier.fillMaxWidth()
                                    .padding(dimensionResource(R.dimen.margin_large)),
                            contentAlignment = Alignment.Center,
                        ) {
                            ProgressIndicator()
                        }
                    }

                    // The same flag that hides the name field also hides the lists, leaving only
                    // the request section in that mode.
                    if (!nameRequestOnly) {
                        PronunciationListSection(
                            state = state,
                            selectedCode = selectedCode,
                            onPronunciationSelected = onPronunciationSelected,
                            onItemClick = onItemClick,
                        )
                    }

                    // The divider and request section appear only when recording is enabled,
                    // whatever the other flags are.
                    if (isRecordingEnabled) {
                        Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))

                        HorizontalDivider()

                        // After a submission the request form is replaced by the confirmation,
                        // which also discards the form's checkbox state.
                        if (isRecordingSubmitted) {
                            RecordingSubmittedSection()
                        } else {
                            RequestNewPronunciationSection(
                                onRequestName = onRequestNameClick,
                            )
                        }
                    }
                }

                // Drawn after the scrolling column inside the same Box, so this translucent layer
                // covers the card content and takes taps. Its alpha of 0.4 keeps the list faintly
                // visible.
                if (state.isFetchingPermission) {
                    Box(
                        modifier =
                            Modifier.fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        ProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * Renders the heading and then the exact-match and close-match groups, each only when its list is
 * non-empty, in that order.
 */
@Composable
private fun PronunciationListSection(
    state: ChoosePronunciationViewState,
    selectedCode: String,
    onPronunciationSelected: (Pronunciation) -> Unit,
    onItemClick: (ItemPronunciation) -> Unit,
) {
    Text(
        text = stringResource(R.string.form_pronunciation_whatyouhear_txt),
        style = MaterialTheme.typography.titleMedium,
        color = getColorFromAttribute(R.attr.text_strong),
        fontWeight = FontWeight.Bold,
        modifier =
            Modifier.padding(
                start = dimensionResource(R.dimen.margin_large),
                end = dimensionResource(R.dimen.margin_large),
                top = dimensionResource(R.dimen.margin_large),
            ),
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))

    // A null title becomes empty, and the section then omits its header while still listing the
    // items.
    if (state.exactMatchList.isNotEmpty()) {
        FullScreenPronunciationSection(
            title = state.exactMatchTitle.orEmpty(),
            items = state.exactMatchList,
            hasMagicPass = state.hasMagicPass,
            selectedCode = selectedCode,
            onPronunciationSelected = onPronunciationSelected,
            onItemClick = onItemClick,
        )
    }
    if (state.closeMatchList.isNotEmpty()) {
        FullScreenPronunciationSection(
            title = state.closeMatchTitle.orEmpty(),
            items = state.closeMatchList,
            hasMagicPass = state.hasMagicPass,
            selectedCode = selectedCode,
            onPronunciationSelected = onPronunciationSelected,
            onItemClick = onItemClick,
        )
    }
}

/**
 * One titled group of rows. A row counts as selected when its code equals selectedCode. Selecting
 * passes the underlying dto, while playing passes the whole item.
 */
@Composable
private fun FullScreenPronunciationSection(
    title: String,
    items: List<ItemPronunciation>,
    hasMagicPass: Boolean,
    selectedCode: String,
    onPronunciationSelected: (Pronunciation) -> Unit,
    onItemClick: (ItemPronunciation) -> Unit,
) {
    // Empty titles skip the header entirely rather than leaving a blank padded line.
    if (title.isNotEmpty()) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
            color = getColorFromAttribute(R.attr.text_strong),
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_large),
                    vertical = dimensionResource(R.dimen.margin_small),
                ),
        )
    }
    Column {
        // Rows are emitted eagerly inside the parent's scrolling column, so every item is composed
        // at once.
        items.forEach { pronunciation ->
            FullScreenPronunciationItem(
                pronunciation = pronunciation,
                hasMagicPass = hasMagicPass,
                isSelected = selectedCode == pronunciation.code.value,
                onSelect = { onPronunciationSelected(pronunciation.dto) },
                onPlay = { onItemClick(pronunciation) },
            )
        }
    }
}

/**
 * 1 dp line inset by margin_large on both sides, in the weak stroke color.
 */
@Composable
private fun HorizontalDivider() {
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_large))
                .height(1.dp)
                .background(getColorFromAttribute(R.attr.stroke_weak)),
    )
}

/**
 * Confirmation shown in place of the request form once the saved-state flag reports a submission.
 */
@Composable
private fun RecordingSubmittedSection() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_magic_pass),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
            Text(stringResource(R.string.request_name_pass_tle))
        }
        Text(
            text = stringResource(R.string.request_name_done1_lbl),
            style = MaterialTheme.typography.titleMedium,
            color = getColorFromAttribute(R.attr.text_strong),
        )
        Text(stringResource(R.string.request_name_done2_lbl))
        Text(stringResource(R.string.request_name_done3_lbl))
    }
}

/**
 * Request form gated by a confirmation checkbox. The button stays disabled until the box is
 * checked. The checked state is local, so it resets whenever this section leaves composition.
 */
@Composable
private fun RequestNewPronunciationSection(
    onRequestName: (String) -> Unit,
) {
    var checked by remember { mutableStateOf(false) }
    // Resolved once, so the button text and the value passed to onRequestName are always the same
    // string.
    val requestLabel = stringResource(R.string.pronunciation_requestnow_btn)
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_large)),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_magic_pass),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
            Text(stringResource(R.string.request_name_pass_tle))
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
        Text(
            text = stringResource(R.string.form_pronunciation_nothappy_txt),
            style = MaterialTheme.typography.titleMedium,
            color = getColorFromAttribute(R.attr.text_strong),
        )
        Text(stringResource(R.string.form_pronunciation_addnew_txt))
        Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
        // The whole row toggles the checkbox, giving its label a tap target as well.
        Row(
            modifier =
                Modifier.fillMaxWidth().clickable { checked = !checked },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = { checked = it },
            )
            Text(
                text = stringResource(R.string.pronunciation_nomatch_confirm_lbl),
                modifier = Modifier.weight(1f),
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
        // Forwards the visible button label. The wrapper hides the keyboard before passing it on
        // to the model.
        Button(
            onClick = { onRequestName(requestLabel) },
            enabled = checked,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(requestLabel)
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
        // Centered note under the button, inset by margin_large so it is narrower than the button.
        Text(
            text = stringResource(R.string.namerequest_timelimit_lbl),
            modifier =
                Modifier.fillMaxWidth().padding(
                    horizontal = dimensionResource(R.dimen.margin_large),
                ),
            textAlign = TextAlign.Center,
        )
    }
}

// Sample data for previews
private fun samplePronunciation(
    name: String,
    code: String,
    sectionName: String,
    type: PronunciationType,
    isPremium: Boolean = false,
    description: String = "",
) = Pronunciation(
    name = name,
    code = NamePronunciationCode(code),
    audio = AudioUrl(""),
    namePronunciationSectionName = sectionName,
    isPremium = isPremium,
    description = description,
    type = type,
)

/**
 * Builds a loaded state with two exact matches (Johann premium), one close match and one nickname.
 * The state fills both the raw PronunciationList and the per-group item lists. With the default
 * hasMagicPass = false, Johann renders locked.
 */
internal fun sampleLoadedState(hasMagicPass: Boolean = false): ChoosePronunciationViewState {
    val exact1 =
        samplePronunciation(
            "John",
            "john_en",
            "Exact match",
            PronunciationType.EXACT_MATCH,
            description = "English pronunciation",
        )
    val exact2 =
        samplePronunciation(
            "Johann",
            "johann_en",
            "Exact match",
            PronunciationType.EXACT_MATCH,
            isPremium = true,
            description = "Premium pronunciation",
        )
    val close = samplePronunciation("Jon", "jon_en", "Close match", PronunciationType.CLOSE_MATCH)
    val nick =
        samplePronunciation("Johnny", "johnny_en", "Nicknames", PronunciationType.NICK_NAME)

    val list =
        PronunciationList(
            exactMatchList = listOf(exact1, exact2),
            closeMatchList = listOf(close),
            nicknameList = listOf(nick),
        )

    return ChoosePronunciationViewState(
        pronunciationList = list,
        exactMatchList = listOf(ItemPronunciation(exact1, false), ItemPronunciation(exact2, false)),
        closeMatchList = listOf(ItemPronunciation(close, false)),
        nickNameList = listOf(ItemPronunciation(nick, false)),
        isLoading = false,
        hasMagicPass = hasMagicPass,
    )
}

/**
 * Loaded lists without a pass, so the premium row shows a lock and the recording section is
 * hidden.
 */
@Preview(showBackground = true, heightDp = 900)
@Composable
private fun ChoosePronunciationFullContent_LoadedPreview() {
    PnpTheme {
        ChoosePronunciationFullContent(
            state = sampleLoadedState(),
            nameInput = "John",
            onNameChange = {},
            nameRequestOnly = false,
            isRecordingEnabled = false,
            isRecordingSubmitted = false,
            selectedCode = "",
            onNavigateUp = {},
            onPronunciationSelected = {},
            onItemClick = {},
            onRequestNameClick = {},
        )
    }
}

/**
 * Loading state with recording enabled: spinner, empty lists, and the request form below them.
 */
@Preview(showBackground = true, heightDp = 900)
@Composable
private fun ChoosePronunciationFullContent_LoadingPreview() {
    PnpTheme {
        ChoosePronunciationFullContent(
            state = ChoosePronunciationViewState(isLoading = true),
            nameInput = "John",
            onNameChange = {},
            nameRequestOnly = false,
            isRecordingEnabled = true,
            isRecordingSubmitted = false,
            selectedCode = "",
            onNavigateUp = {},
            onPronunciationSelected = {},
            onItemClick = {},
            onRequestNameClick = {},
        )
    }
}

/**
 * Name-request mode: the name field and lists are hidden, leaving only the request form.
 */
@Preview(showBackground = true, heightDp = 900)
@Composable
private fun ChoosePronunciationFullContent_FirstNameRequestOnlyPreview() {
    PnpTheme {
        ChoosePronunciationFullContent(
            state = ChoosePronunciationViewState(isLoading = false),
            nameInput = "Johann",
            onNameChange = {},
            nameRequestOnly = true,
            isRecordingEnabled = true,
            isRecordingSubmitted = false,
            selectedCode = "",
            onNavigateUp = {},
            onPronunciationSelected = {},
            onItemClick = {},
            onRequestNameClick = {},
        )
    }
}

/**
 * Recording enabled and already submitted, so the confirmation replaces the request form.
 */
@Preview(showBackground = true, heightDp = 900)
@Composable
private fun ChoosePronunciationFullContent_RecordingSubmittedPreview() {
    PnpTheme {
        ChoosePronunciationFullContent(
            state = ChoosePronunciationViewState(),
            nameInput = "John",
            onNameChange = {},
            nameRequestOnly = false,
            isRecordingEnabled = true,
            isRecordingSubmitted = true,
            selectedCode = "",
            onNavigateUp = {},
            onPronunciationSelected = {},
            onItemClick = {},
            onRequestNameClick = {},
        )
    }
}

/**
 * Same lists with a magic pass, so the premium row shows a radio button instead of the lock.
 */
@Preview(showBackground = true, heightDp = 900)
@Composable
private fun ChoosePronunciationFullContent_MagicPassPreview() {
    PnpTheme {
        ChoosePronunciationFullContent(
            state = sampleLoadedState(hasMagicPass = true),
            nameInput = "Johann",
            onNameChange = {},
            nameRequestOnly = false,
            isRecordingEnabled = false,
            isRecordingSubmitted = false,
            selectedCode = "",
            onNavigateUp = {},
            onPronunciationSelected = {},
            onItemClick = {},
            onRequestNameClick = {},
        )
    }
}
