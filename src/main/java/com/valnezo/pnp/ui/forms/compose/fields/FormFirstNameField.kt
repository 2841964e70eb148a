/*
 * Shows a first-name text field that also drives a pronunciation lookup and an audio preview of
 * the matched name. Each edit goes to onValueChange and into a MutableStateFlow; a collector
 * debounces it by 300 ms and passes it to onNameTextChange, while a pre-filled value triggers
 * onCheckPreviousPronunciation once. The caller returns a CheckPronunciationViewState whose flags
 * choose among the loading, connection-error, matched and no-match sections; a found
 * pronunciation's code goes back through onNameCodeChange, and its audio URL is loaded into a
 * local player. The play/stop button and the player's completion and error listeners all update
 * isPlaying and a saveable PronunciationPreviewGate, and that gate decides whether the matched
 * section offers the other-options row.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.natpryce.Success
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.pronunciation.MatchesResult
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationType
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

/**
 * The caller owns the text and the pronunciation state. Locally this composable keeps only the
 * player, the playing flag, the preview gate and the initial-check flag. Most callbacks run from
 * effects after composition, not during it.
 */
@Composable
fun FormFirstNameField(
    value: String,
    onValueChange: (String) -> Unit,
    onNameCodeChange: (NamePronunciationCode) -> Unit,
    label: Label?,
    placeholder: String,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    maxLength: Int,
    pronunciationState: CheckPronunciationViewState?,
    onNameTextChange: (String) -> Unit,
    onCheckPreviousPronunciation: () -> Unit,
    onRetryClick: () -> Unit,
    onOtherOptionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // LocalInspectionMode is true when rendering inside the IDE's preview. Here it stops the
    // player from being created and skips every effect below, so previews never touch audio or
    // start collectors.
    val isInPreview = LocalInspectionMode.current
    // Only HasError carries a message. Any other ErrorMessage gives null here, which keeps the
    // error text hidden.
    val errorMessageText = (errorMessage as? ErrorMessage.HasError)?.message

    // Audio playback state (only used in runtime, not in preview)
    val player: AndroidAudioPlayer? = remember { if (!isInPreview) AndroidAudioPlayer() else null }
    // This flag tracks playback only through this composable. It becomes true on play() and false
    // on stop, on completion and on error, and it is not saved across recreation.
    var isPlaying by remember { mutableStateOf(false) }
    // Preview gate: tracks whether the pronunciation preview has been listened to for the current value.
    var previewGate by rememberSaveable(stateSaver = PronunciationPreviewGate.saver) {
        mutableStateOf(PronunciationPreviewGate())
    }

    // Initial check for pre-filled value
    var initialCheckDone by remember { mutableStateOf(false) }

    // Use a MutableStateFlow to debounce text changes
    val textChangesFlow = remember { MutableStateFlow(value) }

    // Every effect in this block is skipped in preview. isInPreview does not change within a
    // composition, so these effects are not added or removed midway.
    if (!isInPreview) {
        // Trigger initial check when value is first set/pre-filled
        LaunchedEffect(value) {
            // This effect restarts on every value change but acts at most once. If the field opens
            // pre-filled with "Emma", it calls onCheckPreviousPronunciation right away. If the
            // field starts empty, the first typed character (for example "E") triggers the check,
            // and 300 ms later the debounced path also sends "E" to onNameTextChange.
            if (value.isNotEmpty() && !initialCheckDone) {
                initialCheckDone = true
                // Check against previous pronunciations with the current value
                onCheckPreviousPronunciation()
            }
        }

        // Keyed on Unit, so one collector lives as long as the composable. It reads the remembered
        // flow, not the value parameter, so text set by the parent without typing does not reach
        // it. A StateFlow also emits its starting value, so onNameTextChange gets that value 300
        // ms after start even if nothing is typed. Typing "A", "An", "Ann" 100 ms apart emits only
        // "Ann", and an identical value is not re-emitted.
        LaunchedEffect(key1 = Unit) {
            textChangesFlow
                .debounce(300) // Wait 300ms after last keystroke
                .collect { name ->
                    onNameTextChange(name)
                    // Once the debounced path has sent a name, a later value change no longer
                    // fires the one-time check in the effect above.
                    initialCheckDone = true
                }
        }

        // Report the name code once a pronunciation is found
        LaunchedEffect(pronunciationState?.code, pronunciationState?.foundPronunciation) {
            // Reruns whenever the code or the found-pronunciation state changes, so the same code
            // can be reported more than once. Every subtype except None counts as found. A null
            // state reports nothing.
            if (pronunciationState != null && pronunciationState.foundPronunciation !is CheckPronunciationViewState.FoundPronunciation.None) {
                onNameCodeChange(pronunciationState.code)
            }
        }

        // Set audio URL when available
        LaunchedEffect(pronunciationState?.audioUrl) {
            // A null URL leaves whatever URL the player already had. Because the key is the URL
            // itself, receiving the same URL again does not reload it.
            pronunciationState?.audioUrl?.let { audioUrl ->
                player?.setUrl(audioUrl)
            }
        }

        // Both listeners are registered once for the player's lifetime. They read and write the
        // delegated state properties, so each callback sees the current gate, not a copy captured
        // at registration. onDispose releases the remembered player when the field leaves
        // composition.
        DisposableEffect(Unit) {
            player?.setOnCompletionListener {
                isPlaying = false
                // Each gate event returns a new gate instead of changing it in place. Assigning it
                // causes a recomposition and lets rememberSaveable store the new value.
                previewGate = previewGate.onPreviewCompleted()
            }

            player?.setOnErrorListener {
                isPlaying = false
                // A playback error also clears isPlaying, so the button goes back to Play instead
                // of staying on Stop.
                previewGate = previewGate.onPreviewFailed()
            }

            onDispose {
                player?.release()
            }
        }
    }


    // Check if text exceeds max length
    val isOverMax = maxLength > 0 && value.length > maxLength
    val errorState =
        (if (isOverMax) ErrorMessage.HasError("", true) else errorMessage) is ErrorMessage.HasError

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        if (label != null) {
            FormFieldLabel(label = label)
        }

        // Input validation error message
        AnimatedVisibility(
            visible = errorState && !errorMessageText.isNullOrEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The elvis fallback keeps Text valid while the fade-out still draws this content
            // after the message has become null.
            Text(
                text = errorMessageText ?: "",
                modifier = Modifier.padding(bottom = 4.dp),
                color = colorResource(R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall
            )
        }


        // Input field
        OutlinedTextField(
            value = value,
            onValueChange = { newValue ->
                onValueChange(newValue)
                textChangesFlow.value = newValue
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = false,
            placeholder = { Text(placeholder) },
            // Counter
            supportingText = if (maxLength > 0) {
                {
                    // The counter shows the current and maximum length, for example "(21/20)" in
                    // the error color once the limit is passed.
                    Text(
                        text = "(${value.length}/${maxLength})",
                        color = if (isOverMax) colorResource(R.color.design_default_color_error) else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            } else null,
            isError = errorState,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(com.valnezo.pnp.R.color.pnpRed),
                unfocusedBorderColor = colorResource(com.valnezo.pnp.R.color.lightGray),
                errorBorderColor = colorResource(R.color.design_default_color_error),
            ),
        )

        // Pronunciation checking section (only shown if there is a value to check)
        if (value.isNotEmpty() && pronunciationState != null) {
            // Loading state
            AnimatedVisibility(
                visible = pronunciationState.isPending,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Loading depends only on isPending. The matched and no-match sections below also
                // require isPending to be false, but the error section depends on showError alone.
                PronunciationLoading()
            }
            // Error state
            AnimatedVisibility(
                visible = pronunciationState.showError,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Connection-error section: a divider, the message and a retry button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                    Text(
                        text = stringResource(R.string.generic_connection_error_lbl),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Retry is handed entirely to the caller. This composable resets none of its
                    // own state, including the preview gate.
                    TextButton(
                        onClick = onRetryClick,
                    ) {
                        Text(
                            text = stringResource(R.string.generic_general_retry_cta),
                        )
                    }
                }
            }
            // Name found state
            AnimatedVisibility(
                visible = pronunciationState.showMatchedName && !pronunciationState.isPending,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Matched section: the chosen name with a preview button, then the other-options
                // row once the gate allows it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.form_pronunciation_santa_txt),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // chosenName comes from the pronunciation state and can differ from the
                        // text the user typed.
                        Text(
                            text = pronunciationState.chosenName,
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1f)
                        )

                        // Action Button
                        OutlinedButton(
                            onClick = {
                                if (isPlaying) {
                                    // Stopping resets the player instead of pausing it, so the
                                    // next Play starts again from the beginning of the URL set
                                    // earlier.
                                    player?.reset()
                                    isPlaying = false
                                    previewGate = previewGate.onPreviewStopped()
                                } else {
                                    // The gate records which value the preview started for, so
                                    // isRevealedFor(value) can later be checked against the
                                    // current text. It is updated before play() so any listener
                                    // event lands on a gate that already records this start.
                                    previewGate = previewGate.onPreviewStarted(value)
                                    isPlaying = true
                                    // In preview the player is null, so the button only toggles
                                    // the icon and the gate.
                                    player?.play()
                                }
                            },
                            border = BorderStroke(1.dp, getColorFromAttribute(R.attr.stroke_weaker)),
                            contentPadding = PaddingValues(
                                horizontal = 12.dp,
                                vertical = 4.dp
                            )
                        ) {
                            // The icon and its content description follow isPlaying, so they
                            // switch as soon as playback ends through the completion or error
                            // listener.
                            val resId = if (isPlaying) {
                                R.drawable.ic_stop_audio
                            } else {
                                R.drawable.ic_play_audio
                            }

                            Icon(
                                painter = painterResource(id = resId),
                                contentDescription = if (isPlaying) "Stop" else "Play",
                                modifier = Modifier.size(20.dp),
                                tint = getColorFromAttribute(R.attr.colorPrimary)
                            )

                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_small)))
                            Text(
                                text = stringResource(R.string.general_preview_lbl),
                                color = getColorFromAttribute(R.attr.colorPrimary),
                            )
                        }
                    }

                    // Visibility is re-evaluated with the current value on each recomposition, so
                    // editing the text can hide the row again depending on the gate.
                    AnimatedVisibility(
                        visible = previewGate.isRevealedFor(value),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        PronunciationOtherOptionsRow(
                            onClick = onOtherOptionsClick,
                            enabled = enabled
                        )
                    }
                }
            }

            // No matches state
            AnimatedVisibility(
                visible = pronunciationState.showNoMatches && !pronunciationState.isPending,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // No-match section: an info box naming the unmatched name, then the other-options
                // row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

                    // A rounded, error-tinted box. The clip comes before background so the fill
                    // follows the rounded corners.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp)) // adjust corner size
                            .background(colorResource(R.color.pronunciationWidgetErrorBg))
                            .padding(dimensionResource(R.dimen.padding_6)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null, // decorative icon
                            tint = getColorFromAttribute(R.attr.colorPrimary)
                        )
                        Spacer(
                            modifier = Modifier.size(dimensionResource(R.dimen.padding_medium)),
                        )
                        // The sorry string is split around its "%s" so the name can be bolded in
                        // place. For "A %s B" the result is "A " + bold name + " B". The resource
                        // must contain "%s": without it, both substringBefore and substringAfter
                        // return the whole string.
                        Text(
                            text = buildAnnotatedString {

                                // Part before %s
                                append(
                                    stringResource(R.string.form_pronunciation_sorry_txt)
                                        .substringBefore("%s")
                                )

                                // Bold placeholder
                                withStyle(
                                    style = SpanStyle(fontWeight = FontWeight.Bold)
                                ) {
                                    // If the state has no notMatchedName, the text the user typed
                                    // is shown instead.
                                    append(pronunciationState.notMatchedName ?: value)
                                }

                                // Part after %s
                                append(
                                    stringResource(R.string.form_pronunciation_sorry_txt)
                                        .substringAfter("%s")
                                )
                            },
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    // Unlike the matched section, the options row here is not held back by the
                    // preview gate, since there is nothing to preview.
                    PronunciationOtherOptionsRow(
                        onClick = onOtherOptionsClick,
                        enabled = enabled,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows a short prompt followed by an inline text button that calls onClick. FlowRow lets the
 * button wrap below the prompt when the width is too small.
 */
@Composable
fun PronunciationOtherOptionsRow(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Setting the minimum interactive size to 0.dp removes the extra touch-target space Material 3
    // adds around clickable components, so the button lines up with the small body text.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp,
    ) {
        FlowRow(
            modifier = modifier,
            itemVerticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.form_pronunciation_nothappy_txt),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // defaultMinSize of 1.dp replaces the button's default minimum size, and with zero
            // vertical padding the button shrinks to the height of its text.
            TextButton(
                onClick = onClick,
                modifier = Modifier.defaultMinSize(
                    minWidth = 1.dp,
                    minHeight = 1.dp
                ),
                enabled = enabled,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
            ) {
                Text(
                    text = stringResource(R.string.form_pronunciation_contact_txt),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


/**
 * Loading preview. Inspection mode is on, so no player is created and no effects run, and only the
 * pending spinner section shows.
 */
@Preview(showBackground = true)
@Composable
private fun FormFirstNameFieldLoadingPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        FormFirstNameField(
            value = "Emma",
            onValueChange = { },
            onNameCodeChange = { },
            label = null,
            placeholder = "First name",
            errorMessage = ErrorMessage.NoError,
            enabled = true,
            maxLength = 20,
            pronunciationState = CheckPronunciationViewState(
                id = "preview",
                name = "Emma",
                isPending = true
            ),
            onNameTextChange = { },
            onCheckPreviousPronunciation = { },
            onRetryClick = { },
            onOtherOptionsClick = { },
        )
    }
}

/**
 * Matched preview with an exact match and an empty audio URL. Since the player is null in preview,
 * pressing Preview only toggles the icon.
 */
@Preview(showBackground = true)
@Composable
private fun FormFirstNameFieldMatchedPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        FormFirstNameField(
            value = "Emma",
            onValueChange = { },
            onNameCodeChange = { },
            label = null,
            placeholder = "First name",
            errorMessage = ErrorMessage.NoError,
            enabled = true,
            maxLength = 20,
            pronunciationState = CheckPronunciationViewState(
                id = "preview",
                name = "Emma",
                isPending = false,
                foundPronunciation = CheckPronunciationViewState.FoundPronunciation.FromEnteredName(
                    nameSearchResult = Success(
                        MatchesResult.ExactMatch(
                            Pronunciation(
                                name = "Emma",
                                code = NamePronunciationCode("emma_01"),
                                audioUrl = AudioUrl(""),
                                updatedAt = "",
                                isDefault = false,
                                source = "",
                                type = PronunciationType.EXACT_MATCH
                            )
                        )
                    )
                )
            ),
            onNameTextChange = { },
            onCheckPreviousPronunciation = { },
            onRetryClick = { },
            onOtherOptionsClick = { },
        )
    }
}

/**
 * No-match preview, showing the sorry box with a typed name that has no exact match.
 */
@Preview(showBackground = true)
@Composable
private fun FormFirstNameFieldNoMatchPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        FormFirstNameField(
            value = "Xylophena",
            onValueChange = { },
            onNameCodeChange = { },
            label = null,
            placeholder = "First name",
            errorMessage = ErrorMessage.NoError,
            enabled
    = true,
            maxLength = 20,
            pronunciationState = CheckPronunciationViewState(
                id = "preview",
                name = "Xylophena",
                isPending = false,
                foundPronunciation = CheckPronunciationViewState.FoundPronunciation.FromEnteredName(
                    nameSearchResult = Success(
                        MatchesResult.NoExactMatch(
                            nameInput = "Xylophena"
                        )
                    )
                )
            ),
            onNameTextChange = { },
            onCheckPreviousPronunciation = { },
            onRetryClick = { },
            onOtherOptionsClick = { },
        )
    }
}

/**
 * Shows the other-options row alone, with its default modifier and the button enabled.
 */
@Preview(showBackground = true)
@Composable
private fun PronunciationOtherOptionsRowPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        PronunciationOtherOptionsRow(
            onClick = {},
            enabled = true,
        )
    }
}
