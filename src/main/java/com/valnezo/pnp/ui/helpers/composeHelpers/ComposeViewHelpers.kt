/*
 * Shared Compose helpers for the app's screens: a bridge that turns a StateEmitter's stream into
 * Compose state, builders for styled label text (mandatory-field asterisks, inline tappable links,
 * strikethrough), a family of alert and confirm dialogs, a selectable list and a locale radio
 * group, plus small keyboard, color and volume utilities. The functions stand alone except for a
 * few chains. The ErrorDialog overloads all funnel into the String version,
 * DeleteConfirmationDialog builds on PnpConfirmDialog, and LocaleRadioGroup gets each row label
 * from languageText.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import android.content.Context
import android.graphics.Color as AndroidColor
import android.media.AudioManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.Color as PnpColor
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.ui.helpers.Item
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Returns the latest value emitted by the emitter, starting from initial until the first emission
 * arrives. Each collected value writes the remembered state, which recomposes the caller.
 */
@Composable
fun <STATE> collectState(
    emitter: StateEmitter<STATE>,
    initial: STATE
): STATE {
    // remember has no key, so initial is read only on the first composition. A later, different
    // initial is ignored.
    val state = remember { mutableStateOf(initial) }
    // Keyed on the emitter, so a new emitter cancels the old collection and starts a new one. The
    // state keeps the last value from the old emitter until the new one emits.
    LaunchedEffect(emitter) {
        emitter.observeState().collect { state.value = it }
    }
    return state.value
}

/**
 * Builds the label text and adds a trailing " *" in the color resolved for R.attr.colorError only
 * when the label is mandatory. For example, a mandatory "Name" renders as "Name *" with a
 * red-styled asterisk.
 */
@Composable
fun mandatoryLabel(label: Label) = buildAnnotatedString {
    append(label.text)
    if (label.isMandatory){
        withStyle(style = SpanStyle(color = getColorFromAttribute(R.attr.colorError))
        ){
            append(" *")
        }
    }
}

/**
 * Like mandatoryLabel, but unconditional: the " *" marker is always appended to the given text.
 */
@Composable
fun asMandatory(text: String) : AnnotatedString = buildAnnotatedString {
    append(text)
    withStyle(style = SpanStyle(color = getColorFromAttribute(R.attr.colorError))){
        append(" *")
    }
}

@Composable
@Preview(showBackground = true)
private fun StrikeThruTextPreview() {
    PnpTheme { StrikeThruText(text = "Hello world") }
}

/**
 * The line-through is merged into a copy of the supplied style, so the caller's font, size and
 * other settings are kept.
 */
@Composable
fun StrikeThruText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = Color.Unspecified
) {
    Text(
        text = text,
        modifier = modifier,
        color = color, // keeps theme color
        style = style.copy(textDecoration = TextDecoration.LineThrough)
    )
}

@Composable
@Preview(showBackground = true)
private fun ClickableLinkTextPreview() {
    PnpTheme {
        ClickableLinkText(
            fullText = "Hello world",
            links = listOf(LinkEntry("world", "https://www.youtube.com/watch?v=dQw4w9WgXcQ")),
            onClick = {}
        )
    }
}

/**
 * A composable that displays text with clickable links within it.
 *
 * @param fullText The complete text to display
 * @param links List of link segments within the text, each with display text and URL
 * @param modifier Optional modifier for the text container
 * @param style Text style to apply
 * @param onClick Callback when a link is clicked, receives the URL
 */
@Composable
fun ClickableLinkText(
    fullText: String,
    links: List<LinkEntry>,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    onClick: (String) -> Unit
) {
    // Get primary color for link styling
    val primaryColor = getColorFromAttribute(R.attr.colorPrimary)

    // Build an annotated string with clickable segments
    val annotatedString = buildAnnotatedString {
        // lastIndex marks how much of fullText has been emitted so far. Text between links is
        // copied from there.
        var lastIndex = 0

        // Create a list of all segments, sorted by their position in the text
        val segments = links.map { link ->
            val startIndex = fullText.indexOf(link.substring)
            // Only the first occurrence of each link substring is used. Links whose substring is
            // absent get -1 and are dropped by the filter below.
            Triple(startIndex, link.substring, link.url)
        }.filter { it.first >= 0 } // Filter out links not found in text
            .sortedBy { it.first }

        // Process each segment
        segments.forEach { (startIndex, linkText, url) ->
            // Add any text before this link
            if (startIndex > lastIndex) {
                // For example, fullText "Hello world" with link "world" found at 6 appends "Hello
                // " here.
                append(fullText.substring(lastIndex, startIndex))
            }

            // Add the link with styling and annotation
            pushStringAnnotation(tag = "URL", annotation = url)
            // The URL annotation pushed above spans exactly the styled link characters until
            // pop(). This range is what the tap handler looks up.
            withStyle(
                style = SpanStyle(
                    color = primaryColor,
                    textDecoration = TextDecoration.None,
                )
            ) {
                append(linkText)
            }
            // Closes the annotation so following plain text is not tagged with this URL.
            pop()

            // In the example, 6 + 5 = 11, which equals the text length, so no trailing text is
            // appended below.
            lastIndex = startIndex + linkText.length
        }

        // Add any remaining text after the last link
        if (lastIndex < fullText.length) {
            // Appends whatever follows the last link. With no links found, lastIndex is still 0
            // and the whole text is appended here.
            append(fullText.substring(lastIndex))
        }
    }

    // Holds the latest text layout result
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Render the text with click handling
    BasicText(
        text = annotatedString,
        modifier = modifier.pointerInput(annotatedString, onClick) {
            // The gesture detector is restarted when annotatedString or onClick changes, because
            // both are keys of pointerInput. Before the first layout the stored layout is null, so
            // taps are ignored. A tap maps to a character offset, and only an annotation tagged
            // "URL" covering that offset triggers onClick with its URL.
            detectTapGestures { offset ->
                // Get character offset from click position
                textLayoutResult?.let { layout ->
                    val characterOffset = layout.getOffsetForPosition(offset)
                    // Find if we clicked on an annotated position
                    annotatedString.getStringAnnotations("URL", characterOffset, characterOffset)
                        .firstOrNull()?.let { annotation ->
                            // Pass the URL to the callback
                            onClick(annotation.item)
                        }
                }
            }
        },
        style = style,
        onTextLayout = { layoutResult ->
            textLayoutResult = layoutResult
        }
    )
}

/**
 * Prefixes the color's value with "#" and parses it as an Android color string, for example
 * "FF0000" gives opaque red. Any parse failure, such as a malformed hex value, yields null instead
 * of throwing.
 */
fun PnpColor.getAsComposeColor(): Color? {
    try {
        return Color(AndroidColor.parseColor("#${value}"))
    } catch (ex: Exception) {
        return null
    }
}

@Composable
@Preview(showBackground = true)
private fun ErrorDialogPreview() {
    PnpTheme {
        ErrorDialog("Error!", {})
    }
}

/**
 * Request errors show their own message. Every other UserError falls back to the generic error
 * text.
 */
@Composable
fun ErrorDialog(error: UserError, onDismiss: () -> Unit) {
    val message = when (error) {
        is UserError.RequestError -> error.message
        else -> stringResource(id = R.string.generic_error_lbl)
    }
    ErrorDialog(message, onDismiss = onDismiss)
}

/**
 * Resolves the string resource, defaulting to the generic error text, and delegates to the String
 * overload.
 */
@Composable
fun ErrorDialog(@StringRes messageRes: Int = R.string.generic_error_lbl, onDismiss: () -> Unit) {
    ErrorDialog(stringResource(messageRes), onDismiss = onDismiss)
}

/**
 * The title is always the generic error label. The confirm button and a dismiss request, such as
 * back or an outside tap, both call onDismiss.
 */
@Composable
fun ErrorDialog(message: String, onDismiss: () -> Unit) {
    AlertDialog(
        containerColor = Color.White,
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("OK") }
        },
        title = { Text(stringResource(R.string.generic_error_lbl)) },
        text = { Text(message) }
    )
}

@Composable
@Preview(showBackground = true)
private fun PnpConfirmDialogPreview() {
    PnpTheme {
        PnpConfirmDialog(
            message = "Are you sure that you want to delete?",
            titleRes = R.string.conversations_deleteWarning_lbl,
            onPositiveClick = {},
            onNegativeClick = {},
            positiveRes = R.string.general_ok_lbl,
            negativeRes = R.string.general_reject_lbl
        )
    }
}

/**
 * The when has no else branch, so it must cover every ProductGroup value. Adding a group requires
 * a new branch here before this compiles. Buttons are always "yes, delete" and "no".
 */
@Composable
fun DeleteConfirmationDialog(
    productGroup: ProductGroup,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    PnpConfirmDialog(
        message =
        when (productGroup) {
            ProductGroup.CALL -> stringResource(R.string.call_info_delete_warning_txt)
            ProductGroup.VIDEO -> stringResource(R.string.video_delete_warning_txt)
            ProductGroup.STORY -> stringResource(R.string.bedtimeStory_deleteWarning_lbl)
            ProductGroup.CONVERSATION -> stringResource(R.string.conversations_deleteWarning_lbl)
            ProductGroup.DRAFT -> stringResource(R.string.draft_deleteWarning_lbl)
        },
        positiveRes = R.string.item_yes_delete_lbl,
        negativeRes = R.string.general_no_lbl,
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick
    )
}

/**
 * onDismissRequest does nothing, so back or an outside tap leaves the dialog open. Only the
 * positive button reports back to the caller.
 */
@Composable
fun PnpAlertDialog(
    message: String,
    @StringRes titleRes: Int,
    @StringRes positiveRes: Int,
    onPositiveClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onPositiveClick) { Text(stringResource(positiveRes)) }
        },
        title = { Text(stringResource(titleRes)) },
        text = { Text(message) }
    )
}

/**
 * onDismiss defaults to onNegativeClick, so back or an outside tap counts as choosing the negative
 * option unless overridden. A null titleRes passes a null title slot, which shows no title.
 */
@Composable
fun PnpConfirmDialog(
    message: String,
    @StringRes titleRes: Int? = null,
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onDismiss: () -> Unit = onNegativeClick
) {
    AlertDialog(
        containerColor = Color.White,
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onPositiveClick) { Text(stringResource(positiveRes)) }
        },
        dismissButton = {
            TextButton(onClick = onNegativeClick) { Text(stringResource(negativeRes)) }
        },
        title = titleRes?.let { { Text(stringResource(titleRes)) } },
        text = { Text(message) }
    )
}

@Preview(showBackground = true)
@Composable
private fun SelectModalContentPreview() {
    PnpTheme {
        SelectModalContent(
            onItemSelected = {},
            items = listOf(Item.Selectable("Option#1", "Option#1"), Item.Selectable("Option#2", "Option#2"))
        )
    }
}

/**
 * Every item is shown by its raw text, but only Item.Selectable rows react to taps and pass their
 * original value. Other item kinds render yet ignore clicks.
 */
@Composable
fun <T> SelectModalContent(
    items: List<Item<out T>>,
    onItemSelected: (T)->Unit
) {

    LazyColumn {
        itemsIndexed(items) { _, item ->
            Text(
                text = item.text.raw,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { (item as? Item.Selectable)?.let { onItemSelected(it.original) } }
                    .padding(16.dp)
            )
        }
    }
}

/**
 * The controller is captured on the first composition because remember has no key. The returned
 * lambda stays the same instance across recompositions. With no controller available, calling it
 * does nothing.
 */
@Composable
fun rememberShowKeyboard(): () -> Unit {
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    return remember {
        { keyboardController?.show() }
    }
}

/**
 * Same capture rules as rememberShowKeyboard, but it hides the keyboard.
 */
@Composable
fun rememberHideKeyboard(): () -> Unit {
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    return remember {
        { keyboardController?.hide() }
    }
}

/**
 * Shows the given message as a long toast when the music stream is at or below 30 percent of its
 * maximum.
 */
fun Context.checkLowVolumeEffect(@StringRes messageRes: Int) {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // Integer division truncates. For example, volume 4 of 15 gives 400 / 15 = 26, which shows the
    // toast, while 5 of 15 gives 33, which does not.
    val volumePercentage = (currentVolume * 100) / maxVolume // Calculate percentage

    if (volumePercentage <= 30) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }
}

/**
 * Maps a language code to its translated display name by exact match. Any unlisted code, including
 * a region form such as "pt-BR", falls back to the English label.
 */
@Composable
fun languageText(languageCode: String) =
    when (languageCode) {
        "bg" -> stringResource(R.string.language_bg_translated)
        "cs" -> stringResource(R.string.language_cs_translated)
        "da" -> stringResource(R.string.language_da_translated)
        "de" -> stringResource(R.string.language_de_translated)
        "el" -> stringResource(R.string.language_el_translated)
        "en" -> stringResource(R.string.language_en_translated)
        "es" -> stringResource(R.string.language_es_translated)
        "fi" -> stringResource(R.string.language_fi_translated)
        "fr" -> stringResource(R.string.language_fr_translated)
        "hr" -> stringResource(R.string.language_hr_translated)
        "hu" -> stringResource(R.string.language_hu_translated)
        "it" -> stringResource(R.string.language_it_translated)
        "nb" -> stringResource(R.string.language_nb_translated)
        "nl" -> stringResource(R.string.language_nl_translated)
        "pl" -> stringResource(R.string.language_pl_translated)
        "pt" -> stringResource(R.string.language_pt_translated)
        "ro" -> stringResource(R.string.language_ro_translated)
        "sk" -> stringResource(R.string.language_sk_translated)
        "sl" -> stringResource(R.string.language_sl_translated)
        "sv" -> stringResource(R.string.language_sv_translated)
        "uk" -> stringResource(R.string.language_uk_translated)
        else -> stringResource(R.string.language_en_translated)
    }

/**
 * Renders one row per locale with the whole row as the selectable target. A row is marked selected
 * when its languageCode equals selectedCode, so a null selectedCode selects none. Tapping reports
 * the row's code and leaves the actual selection to the caller.
 */
@Composable
fun LocaleRadioGroup(
    locales: List<LocaleInfoDto>,
    selectedCode: String?,
    onLocaleSelected: (String) -> Unit
) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        locales.forEach { locale ->
            val isSelected = locale.languageCode == selectedCode
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = isSelected) { onLocaleSelected(locale.languageCode) }
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The flag and its spacer are skipped for an empty URL, so rows without flags
                // start directly with the text.
                if (locale.flagUrl.isNotEmpty()) {
                    ResizableAsyncImage(
                        context = context,
                        url = locale.flagUrl,
                        modifier = Modifier.Companion.size(24.dp),
                    )
                    Spacer(Modifier.Companion.width(12.dp))
                }
                // weight(1f) lets the name take the remaining width, which pushes the radio button
                // to the row's end.
                Text(
                    text = languageText(locale.languageCode),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.weight(1f)
                )
                // onClick is null so the button only displays the state. Taps are handled by the
                // row's selectable modifier, which avoids a second click target.
                RadioButton(
                    selected = locale.languageCode == selectedCode,
                    onClick = null
                )
            }
        }
    }
}
