/*
 * Shows a modal bottom sheet where the user can listen to pronunciations of a name, choose one,
 * and confirm the choice. The pronunciations are grouped as exact matches, close matches and
 * nicknames. ChoosePronunciationScreen collects the view model's state and one-shot events (login,
 * purchase, recording flag, navigation to recording and to upsell) and turns them into navigation
 * callbacks. It owns the one audio player that every speaker button shares. It passes only plain
 * values and lambdas to ChoosePronunciationContent, which filters premium items and draws the
 * sections, the optional magic-pass card and the confirm bar. For the upsell path, the
 * navigateToUpsell handler must store its code before getUpsellCodes() emits, so the two are
 * paired.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationList
import com.valnezo.pnp.data.pronunciation.PronunciationType
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewState
import com.valnezo.pnp.ui.pronunciation.ItemPronunciation
import com.valnezo.pnp.ui.pronunciation.getCloseMatchTitle
import com.valnezo.pnp.ui.pronunciation.getExactMatchTitle
import com.valnezo.pnp.ui.pronunciation.getNickNameTitle
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Stateful entry point. Unless a caller passes its own view model, Koin builds one from name and
 * locale. isAiFree does not reach the view model; it only changes which items and cards the
 * content shows.
 */
@Composable
fun ChoosePronunciationScreen(
    name: String,
    locale: String,
    callbacks: ChoosePronunciationNavigationCallbacks,
    mainModel: MainActivityViewModel,
    isAiFree: Boolean = false,
    viewModel: ChoosePronunciationViewModel = koinViewModel {
        // name and locale are handed to the view model's Koin definition in this order.
        parametersOf(name, locale)
    },
) {
    // Until the view model's flow emits, the screen draws a default ChoosePronunciationViewState.
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns.
    val state by viewModel.observeState()
        .collectAsStateWithLifecycle(ChoosePronunciationViewState())

    // This owner is passed to every onEachEvent call below.
    val lifecycle = LocalLifecycleOwner.current
    // Remembered, so every recomposition and every speaker tap use this same player until the
    // DisposableEffect releases it.
    val audioPlayer = remember { AndroidAudioPlayer() }
    // Code of the clip last tapped. The completion listener set in onItemClick clears it back to
    // "".
    var playingPronunciationCode by remember { mutableStateOf("") }
    // Starts false, so the magic-pass card stays hidden until an isRecordingEnabled() event sets
    // it.
    var isRecordingEnabled by remember { mutableStateOf(false) }
    // The upsell code of the latest navigateToUpsell event, held until its upsell codes arrive.
    var pendingUpsellCode by remember { mutableStateOf<String?>(null) }

    // Resetting the player when the screen leaves composition stops any clip still playing; it is
    // then released, as it is not used again.
    DisposableEffect(Unit) {
        onDispose {
            audioPlayer.reset()
            audioPlayer.release()
        }
    }

    // Each justLoggedIn event is cleared as soon as it arrives; this screen takes no other action
    // on it.
    LaunchedEffect(Unit) {
        mainModel.justLoggedIn.onEachEvent(lifecycle) { mainModel.justLoggedIn.clear() }
    }
    // Same as above for purchase updates: the event is cleared and nothing else runs here.
    LaunchedEffect(Unit) {
        mainModel.updateNamesAfterPurchase.onEachEvent(lifecycle) { mainModel.updateNamesAfterPurchase.clear() }
    }
    LaunchedEffect(Unit) {
        viewModel.showError.onEachEvent(lifecycle) { }
    }
    LaunchedEffect(Unit) {
        // Each isRecordingEnabled() event overwrites the local flag, which
        // ChoosePronunciationContent uses to decide whether the magic-pass card can appear.
        viewModel.isRecordingEnabled().onEachEvent(lifecycle) {
            isRecordingEnabled = it
        }
        viewModel.isRecordingNamePronunciationEnabled()
    }

    LaunchedEffect(Unit) {
        // The event's payload is ignored. The recording flow is opened with the name (wrapped as
        // RecipientName) and locale this screen was created with.
        viewModel.requestNewDelegate.navigateToRecording.onEachEvent(lifecycle) {
            callbacks.onNavigateToRecord(RecipientName(name), locale)
        }
    }
    LaunchedEffect(Unit) {
        // A single collector for upsellCodes is attached before getUpsellCodes() is ever called,
        // so the codes that call produces reach this handler. They are then paired with the
        // upsellCode carried by the triggering event.
        viewModel.upsellCodes.onEachEvent(lifecycle) { codes ->
            pendingUpsellCode?.let { upsellCode ->
                pendingUpsellCode = null
                // pendingUpsellCode is cleared before navigating, so each navigateToUpsell leads
                // to at most one onNavigateToUpsell. Codes that arrive with no pending code are
                // dropped. Example: an event with code "A" sets pending to "A", getUpsellCodes()
                // emits a list, and navigation runs with that list and "A". A second list emitted
                // later finds null and does nothing.
                callbacks.onNavigateToUpsell(codes, upsellCode)
            }
        }
    }
    LaunchedEffect(Unit) {
        // The event is cleared, its code is stored, then the codes are requested. If two upsell
        // events arrive before any codes do, the second code overwrites the first and only one
        // navigation follows.
        viewModel.requestNewDelegate.navigateToUpsell.onEachEvent(lifecycle) { upsellCode: String ->
            viewModel.requestNewDelegate.navigateToUpsell.clear()
            pendingUpsellCode = upsellCode
            viewModel.getUpsellCodes()
        }
    }

    // With partial expansion skipped, the sheet opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Swipe-down, scrim taps and back all go to callbacks.onDismiss. This composable does not
    // animate the sheet closed itself.
    ModalBottomSheet(
        onDismissRequest = callbacks.onDismiss,
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        sheetState = sheetState,
        containerColor = PnpColors.backgroundSecondary,
    ) {
        // A premium item is ignored unless the state has a magic pass. Example: isPremium true and
        // hasMagicPass false leave the selection unchanged. Locked rows are also not clickable in
        // PronunciationItem, so the same rule is enforced in both places.
        val onSelect = { selected: Pronunciation ->
            if (state.hasMagicPass || !selected.isPremium) {
                viewModel.onSelectPronunciation(selected)
            }
        }
        // The player acts as a toggle. If any clip is playing, a tap on any speaker only stops it;
        // the tapped clip starts on the next tap. Every start also triggers the low-volume
        // warning. The completion listener is set again on every tap, and it clears the playing
        // code when a clip ends.
        val onItemClick: (ItemPronunciation) -> Unit = { item ->
            playingPronunciationCode = item.code.value
            if (audioPlayer.isAudioPlaying()) {
                audioPlayer.reset()
            } else {
                audioPlayer.play(item.audio)
                callbacks.onShowLowVolumeWarning()
            }
            audioPlayer.setOnCompletionListener { playingPronunciationCode = "" }
        }

        // Reads selectedPronunciation from the latest state at click time. With no selection it
        // does nothing. Otherwise it reports the choice first and then dismisses the sheet.
        val onUseThis = {
            val chosen = state.selectedPronunciation
            if (chosen != null) {
                callbacks.onPronunciationSelected(chosen)
                callbacks.onDismiss()
            }
        }

        // Only values and lambdas go in, so the previews below can drive the same layout without a
        // view model or a player. Both label-taking callbacks receive the text of the button that
        // was pressed.
        ChoosePronunciationContent(
            state = state,
            playingCode = playingPronunciationCode,
            isRecordingEnabled = isRecordingEnabled,
            isAiFree = isAiFree,
            onSelectPronunciation = onSelect,
            onItemClick = onItemClick,
            onUseThis = onUseThis,
            onAiUpsellClick = { buttonText -> callbacks.onPurchase(buttonText) },
            onRequestClick = { buttonText -> viewModel.requestNewDelegate.onRequestNameClick(buttonText) },
            onDismiss = callbacks.onDismiss,
        )
    }
}

/**
 * Three exact matches, one close match and one nickname. isAiFree is false, so no item is filtered
 * out, and isRecordingEnabled is false, so the magic-pass card is absent.
 */
@Preview(showBackground = true, heightDp = 800)
@Composable
private fun ChoosePronunciationContent_AiFreePreview() {
    val pedroDefault = Pronunciation(
        "Pedro",
        NamePronunciationCode("pedro_default"),
        AudioUrl(""),
        "Exact match",
        false,
        "",
        PronunciationType.EXACT_MATCH,
    )
    val pedroCastilian = Pronunciation(
        "Pedro",
        NamePronunciationCode("pedro_castilian"),
        AudioUrl(""),
        "Exact match",
        true,
        "Traditional Castilian Spanish pronunciation…",
        PronunciationType.EXACT_MATCH,
    )
    val pedroAnglicized = Pronunciation(
        "Pedro",
        NamePronunciationCode("pedro_anglicized"),
        AudioUrl(""),
        "Exact match",
        true,
        "Anglicized variant…",
        PronunciationType.EXACT_MATCH,
    )
    val petro = Pronunciation(
        "Petro",
        NamePronunciationCode("petro_en"),
        AudioUrl(""),
        "Close matches",
        false,
        "",
        PronunciationType.CLOSE_MATCH,
    )
    val myFriend = Pronunciation(
        "My Friend",
        NamePronunciationCode("my_friend"),
        AudioUrl(""),
        "Nicknames",
        false,
        "",
        PronunciationType.NICK_NAME,
    )
    PnpTheme {
        ChoosePronunciationContent(
            state = ChoosePronunciationViewState(
                PronunciationList(
                    listOf(pedroDefault, pedroCastilian, pedroAnglicized),
                    listOf(petro),
                    listOf(myFriend),
                ),
                exactMatchList = listOf(
                    ItemPronunciation(pedroDefault, false),
                    ItemPronunciation(pedroCastilian, false),
                    ItemPronunciation(pedroAnglicized, false),
                ),
                closeMatchList = listOf(
                    ItemPronunciation(petro, false),
                ),
                nickNamesList = listOf(
                    ItemPronunciation(myFriend, false),
                ),
            ),
            playingCode = "",
            isRecordingEnabled = false,
            isAiFree = false,
            onSelectPronunciation = {},
            onItemClick = {},
            onUseThis = {},
            onAiUpsellClick = {},
            onRequestClick = {},
            onDismiss = {},
        )
    }
}

/**
 * Stateless layout: a header, a scrolling body of sections, then the confirm bar. Every click is
 * passed up through the lambdas.
 */
@Composable
private fun ChoosePronunciationContent(
    state: ChoosePronunciationViewState,
    playingCode: String,
    isRecordingEnabled: Boolean,
    isAiFree: Boolean = false,
    onSelectPronunciation: (Pronunciation) -> Unit,
    onItemClick: (ItemPronunciation) -> Unit,
    onUseThis: () -> Unit,
    onAiUpsellClick: (String) -> Unit,
    onRequestClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once, so all three sections compare against the same selection.
    val selectedPronunciation = state.selectedPronunciation

    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SheetHeader(title = stringResource(R.string.pronunciationRequest_chooseAnother_lbl))
        // weight(1f) gives the scrolling body all the height the header and action bar leave free.
        // This keeps the confirm bar pinned below the list however long the list is.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Premium items are removed only for AI-free users without a magic pass. Not AI-free:
            // every item is listed, and premium ones are locked if there is no pass. AI-free with
            // a pass: every item is listed and unlocked.
            val hidePremium = isAiFree && !state.hasMagicPass
            fun List<ItemPronunciation>.visible(): List<ItemPronunciation> =
                if (hidePremium) filterNot { it.dto.isPremium } else this
            // Computed from the unfiltered exact list, so premium items in the close-match or
            // nickname lists never trigger the upsell. Example: a premium exact match and no pass
            // give showUpsell true. The button is then still suppressed further down when isAiFree
            // is set.
            val hasPremiumExact = state.exactMatchList.any { it.dto.isPremium }
            val showUpsell = hasPremiumExact && !state.hasMagicPass
            val exactVisible = state.exactMatchList.visible()
            val closeVisible = state.closeMatchList.visible()
            val nicksVisible = state.nickNamesList.visible()
            // The card needs recording to be enabled, and either a magic pass or a user who is not
            // AI-free. An AI-free user without a pass never sees it.
            if (isRecordingEnabled && (state.hasMagicPass || !isAiFree)) {
                Spacer(Modifier.height(4.dp))
                MagicPassCard(
                    maxTime = stringResource(R.string.namerequest_timelimit_lbl),
                    hasMagicPass = state.hasMagicPass,
                    onRequest = onRequestClick,
                )
                Spacer(Modifier.height(8.dp))
            }

            // A section whose items were all filtered out is skipped entirely, header included.
            if (exactVisible.isNotEmpty()) {
                // A null title becomes "", which PronunciationSection treats as having no header.
                PronunciationSection(
                    title = state.getExactMatchTitle().orEmpty(),
                    items = exactVisible,
                    hasMagicPass = state.hasMagicPass,
                    selected = selectedPronunciation,
                    onSelect = onSelectPronunciation,
                    onItemClick = onItemClick,
                )
            }
            // The upsell button is not shown to AI-free users.
            if (showUpsell && !isAiFree) {
                // The label is read once, so the text shown on the button is the same text passed
                // to onAiUpsellClick and on to callbacks.onPurchase.
                val upsellLabel = stringResource(R.string.AiPronunciation_upsell_btn)
                MagicPassUnlockButton(
                    text = upsellLabel,
                    onClick = { onAiUpsellClick(upsellLabel) },
                    modifier = Modifier.padding(vertical = 12.dp),
                )
            }
            if (closeVisible.isNotEmpty()) {
                PronunciationSection(
                    title = state.getCloseMatchTitle().orEmpty(),
                    items = closeVisible,
                    hasMagicPass = state.hasMagicPass,
                    selected = selectedPronunciation,
                    onSelect = onSelectPronunciation,
                    onItemClick = onItemClick,
                )
            }
            if (nicksVisible.isNotEmpty()) {
                PronunciationSection(
                    title = state.getNickNameTitle().orEmpty(),
                    items = nicksVisible,
                    hasMagicPass = state.hasMagicPass,
                    selected = selectedPronunciation,
                    onSelect = onSelectPronunciation,
                    onItemClick = onItemClick,
                )
            }
            // Leaves room between the last section and the divider of the action bar.
            Spacer(Modifier.height(8.dp))
        }
        // Always render the action bar so the button appears disabled before
        // a selection is made; the click handler also no-ops without one.
        UseThisActionBar(
            enabled = selectedPronunciation != null,
            onClick = onUseThis,
        )
    }
}

@Composable
private fun SheetHeader(title: String) {
    // Title row at the top of the sheet, outside the scrolling body, so it stays visible while the
    // list scrolls.
    Text(
        text = title,
        color = PnpColors.textStrong,
        style = MaterialTheme.typography.titleLarge.copy(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp,
        ),
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 4.dp),
    )
}

/**
 * One group of rows. Its rows get both lambdas and the shared selection, so only the row whose dto
 * matches shows a checked radio button.
 */
@Composable
private fun PronunciationSection(
    title: String,
    items: List<ItemPronunciation>,
    hasMagicPass: Boolean,
    selected: Pronunciation?,
    onSelect: (Pronunciation) -> Unit,
    onItemClick: (ItemPronunciation) -> Unit,
) {
    // An empty title drops the header, but the items are still drawn.
    if (title.isNotEmpty()) {
        Text(
            text = title,
            color = PnpColors.textStrong,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 20.dp, bottom = 10.dp),
        )
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // isSelected compares the selection with item.dto using Pronunciation equality. A row tap
        // passes the dto up for selection, while a speaker tap passes the whole item, because
        // onItemClick needs its code and audio.
        items.forEach { item ->
            PronunciationItem(
                pronunciation = item,
                hasMagicPass = hasMagicPass,
                isSelected = selected == item.dto,
                onClick = { onSelect(item.dto) },
                onSpeakerClick = { onItemClick(item) },
            )
        }
    }
}

@Composable
private fun PronunciationItem(
    pronunciation: ItemPronunciation,
    hasMagicPass: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onSpeakerClick: () -> Unit,
) {
    // Locked means premium without a magic pass, the same rule the screen's onSelect checks.
    val isLocked = pronunciation.dto.isPremium && !hasMagicPass
    // clip comes before clickable so the ripple keeps the rounded corners. The whole row stops
    // responding to taps while it is locked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = !isLocked, onClick = onClick)
            .padding(vertical = 12.dp, horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.size(22.dp).offset(y = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            // For a locked item the lock icon takes the radio button's place. The radio button
            // calls the same onClick as the row, so both select the item.
            if (isLocked) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = PnpColors.textWeaker,
                )
            } else {
                RadioButton(
                    selected = isSelected,
                    onClick = onClick,
                    modifier = Modifier.size(22.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = PnpColors.pnpRed,
                        unselectedColor = PnpColors.strokeStrong,
                    ),
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = pronunciation.name,
                color = if (isLocked) PnpColors.textWeak else PnpColors.textStrong,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
            )
            // Items without a description show only the name. Longer descriptions are cut to three
            // lines with an ellipsis.
            if (pronunciation.dto.description.isNotEmpty()) {
                Text(
                    text = pronunciation.dto.description,
                    color = PnpColors.textWeaker,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp, lineHeight = 18.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
        // A locked item passes null, so the speaker gets no click handler; isDisabled only changes
        // its colours.
        SpeakerIconButton(
            isDisabled = isLocked,
            onClick = if (isLocked) null else onSpeakerClick,
        )
    }
}

@Composable
private fun SpeakerIconButton(
    isDisabled: Boolean,
    onClick: (() -> Unit)?,
) {
    val containerColor = if (isDisabled) Color.Transparent else PnpColors.backgroundInput
    val iconTint = if (isDisabled) PnpColors.textWeaker else PnpColors.textStrong
    // clickable is attached only when there is a handler, so a locked speaker has no ripple and no
    // click semantics.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(containerColor)
            .then(clickModifier),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_speaker_black_18),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconTint,
        )
    }
}

@Composable
private fun UseThisActionBar(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(PnpColors.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One-pixel-high divider between the list and the button.
        Box(Modifier.fillMaxWidth().height(1.dp).background(PnpColors.strokeWeaker))
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The disabled look is the same red at 30% alpha, with no elevation, so the button
            // stays visible before a pronunciation is chosen.
            Button(
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PnpColors.pnpRed,
                    contentColor = Color.White,
                    disabledContainerColor = PnpColors.pnpRed.copy(alpha = 0.3f),
                    disabledContentColor = Color.White,
                ),
                shape = CircleShape,
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 1.dp,
                    disabledElevation = 0.dp,
                ),
                contentPadding = PaddingValues(horizontal = 28.dp, vertical = 14.dp),
            ) { Text(stringResource(R.string.namerequest_use_btn, "")) }
        }
    }
}

/**
 * One item per list, with recording enabled and isAiFree left at its default of false, so the
 * magic-pass card is drawn above the sections. hasMagicPass keeps the state's default, and that
 * default decides which button the card shows.
 */
@Preview(showBackground = true, heightDp = 900)
@Composable
private fun ChoosePronunciationContent_LegacyRecordingPreview() {
    val pedroDefault = Pronunciation(
        "Pedro",
        NamePronunciationCode("pedro_default"),
        AudioUrl(""),
        "Exact match",
        false,
        "",
        PronunciationType.EXACT_MATCH,
    )
    val petro = Pronunciation(
        "Petro",
        NamePronunciationCode("petro_en"),
        AudioUrl(""),
        "Close matches",
        false,
        "",
        PronunciationType.CLOSE_MATCH,
    )
    val myFriend = Pronunciation(
        "My Friend",
        NamePronunciationCode("my_friend"),
        AudioUrl(""),
        "Nicknames",
        false,
        "",
        PronunciationType.NICK_NAME,
    )
    PnpTheme {
        ChoosePronunciationContent(
            state = ChoosePronunciationViewState(
                PronunciationList(
                    listOf(pedroDefault),
                    listOf(petro),
                    listOf(myFriend),
                ),
                exactMatchList = listOf(
                    ItemPronunciation(pedroDefault, false),
                ),
                closeMatchList = listOf(
                    ItemPronunciation(petro, false),
                ),
                nickNamesList = listOf(
                    ItemPronunciation(myFriend, false),
                ),
                isRecording = true,
            ),
            playingCode = "",
            isRecordingEnabled = true,
            onSelectPronunciation = {},
            onItemClick = {},
            onUseThis = {},
            onAiUpsellClick = {},
            onRequestClick = {},
            onDismiss = {},
        )
    }
}

/**
 * With a magic pass, the request button first opens BeforeYouRecordSheet, and only that sheet's
 * record action calls onRequest(requestLabel). Without a pass, the unlock button calls
 * onRequest(unlockLabel) at once. Either way the caller learns which label was pressed.
 */
@Composable
private fun MagicPassCard(
    maxTime: String,
    hasMagicPass: Boolean,
    onRequest: (String) -> Unit,
) {
    // Remembered here, so the sheet's visibility survives recomposition but is lost when the card
    // leaves composition.
    var showBeforeYouRecord by remember { mutableStateOf(false) }
    val requestLabel = stringResource(R.string.pronunciation_requestnow_btn)
    val unlockLabel = stringResource(R.string.AiPronunciation_upsell_btn)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        border = BorderStroke(1.dp, PnpColors.strokeWeaker),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_magic_pass),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Color.Unspecified,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.request_name_pass_tle),
                    color = PnpColors.textStrong,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp,
                    ),
                )
            }
            Spacer(Modifier.height(12.dp))
            // The two strings are joined with a single space into one bold heading.
            Text(
                text = "${stringResource(R.string.form_pronunciation_nothappy_txt)} " +
                    stringResource(R.string.form_pronunciation_addnew_txt),
                color = PnpColors.textStrong,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                ),
            )
            Spacer(Modifier.height(14.dp))
            // A user with a pass gets the red request button; anyone else gets the shimmering
            // unlock button.
            if (hasMagicPass) {
                Button(
                    onClick = { showBeforeYouRecord = true },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PnpColors.pnpRed,
                        contentColor = Color.White,
                    ),
                    shape = CircleShape,
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 1.dp,
                    ),
                    contentPadding = PaddingValues(horizontal = 28.dp, vertical = 14.dp),
                ) {
                    Text(
                        requestLabel,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
                    )
                }
            } else {
                MagicPassUnlockButton(
                    text = unlockLabel,
                    onClick = { onRequest(unlockLabel) },
                )
            }
            Spacer(Modifier.height(10.dp))
            // maxTime appears here as a caption and again as the bold date in the confirmation
            // sheet.
            Text(
                text = maxTime,
                modifier = Modifier.fillMaxWidth(),
                color = PnpColors.textWeak,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 17.sp),
            )
        }
    }

    // The sheet is composed only while the flag is true. Both actions clear the flag, and only
    // onRecord goes on to call onRequest.
    if (showBeforeYouRecord) {
        BeforeYouRecordSheet(
            date = maxTime,
            onSkip = { showBeforeYouRecord = false },
            onRecord = {
                showBeforeYouRecord = false
                onRequest(requestLabel)
            },
        )
    }
}

@Composable
private fun BeforeYouRecordSheet(date: String, onSkip: () -> Unit, onRecord: () -> Unit) {
    // Partial expansion is allowed here, unlike in the main sheet, so this sheet may first open at
    // partial height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()
    // Dismissing by drag or scrim calls onSkip directly, which only clears the flag in
    // MagicPassCard.
    ModalBottomSheet(
        onDismissRequest = onSkip,
        sheetState = sheetState,
        containerColor = Color.White,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        dragHandle = { BottomSheetDefaults.DragHandle(color = PnpColors.backgroundInput) },
    ) {
        // Hide the sheet before running the chosen action.
        BeforeYouRecordContent(
            date = date,
            onSkip = {
                scope.launch {
                    // hide() suspends until the animation ends, so the flag is cleared only
                    // afterwards. Clearing it first would remove the sheet from composition in the
                    // middle of its animation.
                    sheetState.hide()
                    onSkip()
                }
            },
            onRecord = {
                scope.launch {
                    // Same order as for skip: the sheet is hidden first, then the request is sent
                    // through onRecord.
                    sheetState.hide()
                    onRecord()
                }
            },
        )
    }
}

@Composable
private fun BeforeYouRecordContent(date: String, onSkip: () -> Unit, onRecord: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Before you record",
            color = PnpColors.textStrong,
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp,
            ),
        )
        Spacer(Modifier.height(10.dp))
        // The passed-in date is placed in bold inside the sentence, just like the "not instantly
        // available" span.
        Text(
            text = buildAnnotatedString {
                append("Your recording is sent to our voice actors who re-record it studio-quality. It is ")
                withStyle(SpanStyle(color = PnpColors.textStrong, fontWeight = FontWeight.Bold)) {
                    append("not instantly available")
                }
                append(" — submit by ")
                withStyle(SpanStyle(color = PnpColors.textStrong, fontWeight = FontWeight.Bold)) {
                    append(date)
                }
                append(" to have it ready for Christmas.")
            },
            color = PnpColors.textWeak,
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp, lineHeight = 21.sp),
        )
        Spacer(Modifier.height(22.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Skip and record sit at the right end of the row, with skip as a text button to the
            // left of the filled record button.
            TextButton(
                onClick = onSkip,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = PnpColors.pnpRed,
                ),
            ) { Text("Skip, I'll check") }
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = onRecord,
                colors = ButtonDefaults.buttonColors(
                    containerColor = PnpColors.pnpRed,
                    contentColor = Color.White,
                ),
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            ) { Text("Got it, record", style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)) }
        }
    }
}

@Composable
private fun MagicPassUnlockButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // One infinite transition drives a highlight band that sweeps across the button.
    val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
    // The keyframes hold the progress at -1 from 0 to 3000 ms, then move it linearly to 2 by 5000
    // ms, and the cycle restarts. So the band is still for three seconds and sweeps for two.
    // Halfway through the sweep, at 4000 ms, the progress is 0.5.
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 5000
                -1f at 0 using LinearEasing
                -1f at 3000 using LinearEasing
                2f at 5000 using LinearEasing
            },
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmerProgress",
    )
    // shimmerProgress is read inside the draw lambda, so each animation frame only redraws and
    // does not recompose. The band is drawn after drawContent, so it lies over the button's
    // content.
    val shimmerModifier = Modifier.drawWithContent {
        drawContent()
        // The band is 40% of the width, and its start follows progress times the width. Example
        // with a width of 200 px: the band is 80 px. At -1 it spans -200 to -120, off the left
        // edge. At 0.5 it spans 100 to 180. At 2 it starts at 400, off the right edge. The band is
        // therefore hidden both while it is held and at the end of the cycle.
        val shimmerWidth = size.width * 0.4f
        val start = shimmerProgress * size.width
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.White.copy(alpha = 0.5f),
                    Color.Transparent,
                ),
                start = Offset(start, 0f),
                end = Offset(start + shimmerWidth, 0f),
            ),
            blendMode = BlendMode.SrcAtop,
        )
    }
    // The Box fills the width and centres the Button, so the button wraps its icon and text
    // instead of stretching.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Button(
            onClick = onClick,
            modifier = shimmerModifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = PnpColors.premium,
                contentColor = Color.White,
            ),
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // content colour.
            Icon(
                painter = painterResource(R.drawable.ic_magic_pass),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(8.dp))
            Text(text = text)
        }
    }
}
