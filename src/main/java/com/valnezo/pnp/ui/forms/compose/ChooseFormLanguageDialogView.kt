/*
 * Shows a bottom sheet that lists languages. Each row shows a flag, a language name and a radio
 * button. Tapping a row or its radio button passes that row's language code to onLanguageSelected.
 * The Cancel label and any dismissal of the sheet both call onDismiss.
 * ChooseFormLanguageDialogView supplies only the sheet frame, ChooseFormLanguageContent lays out
 * the title bar and the list, and LanguageItem draws one row. This screen keeps no selection state
 * of its own: the caller owns selectedLanguage and must pass the new code back in before the radio
 * mark moves.
 */
package com.valnezo.pnp.ui.forms.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.getLanguageText

/**
 * Wraps the language list in a modal sheet. Choosing a language does not close the sheet here, so
 * the caller decides whether a selection should also dismiss it.
 */
@Composable
fun ChooseFormLanguageDialogView(
    availableLanguages: List<LocaleInfoDto>,
    selectedLanguage: String,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens at full height instead of stopping
    // at a half-expanded state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest runs when the user taps the scrim, swipes the sheet down or presses back.
    // statusBarsPadding keeps the sheet's top edge below the status bar when the sheet is fully
    // expanded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = colorResource(R.color.form_bg_color)
    ) {
        ChooseFormLanguageContent(
            availableLanguages = availableLanguages,
            selectedLanguage = selectedLanguage,
            onLanguageSelected = onLanguageSelected,
            onDismiss = onDismiss
        )
    }
}

/**
 * Holds the layout without the sheet, so it can be shown on its own, as the preview below does.
 */
@Composable
internal fun ChooseFormLanguageContent(
    availableLanguages: List<LocaleInfoDto>,
    selectedLanguage: String,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The context is read once here and passed to every row, which uses it to build the flag image
    // request and to resolve the language name.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and cancel button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(dimensionResource(R.dimen.margin_mid))
        ) {
            // Cancel only calls onDismiss and reports no language, so the current selection stays
            // as it was.
            Text(
                text = stringResource(R.string.general_cancel_lbl),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(onClick = onDismiss),
                color = colorResource(R.color.pnpRed),
                fontWeight = FontWeight.Bold
            )

            // Inside the shared Box the title is centred across the full width, while Cancel is
            // pinned to the start edge.
            Text(
                text = stringResource(R.string.language_selection_choose_lbl),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }

        // Language options
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.margin_large),
                    bottom = dimensionResource(R.dimen.margin_large)
                )
                .background(Color.White)
                .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list's vertical padding comes before the white background, so those margins stay
            // outside the white area, while the horizontal padding falls inside it. Rows are
            // matched to the selection by exact string equality. If selectedLanguage matches no
            // code, no radio button is selected. If the list holds duplicate codes, every matching
            // row shows as selected. An empty list leaves only the title bar.
            availableLanguages.forEach { languageInfo ->
                val isSelected = languageInfo.languageCode == selectedLanguage

                // Each onClick lambda captures its own row's languageCode, so a tap always reports
                // the code of the row that was tapped.
                LanguageItem(
                    languageInfo = languageInfo,
                    isSelected = isSelected,
                    onClick = { onLanguageSelected(languageInfo.languageCode) },
                    context = context
                )
            }
        }
    }
}

/**
 * Draws one row: a flag, the name from getLanguageText, then a radio button that shows the
 * selection.
 */
@Composable
private fun LanguageItem(
    languageInfo: LocaleInfoDto,
    isSelected: Boolean,
    onClick: () -> Unit,
    context: Context
) {
    // clickable is applied before padding, so the padded area also responds to taps. The Row and
    // its RadioButton share the same onClick, so tapping either one reports the same code.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Flag image
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(languageInfo.flagUrl)
                .crossfade(true)
                .build(),
            contentDescription = languageInfo.languageCode,
            modifier = Modifier.size(24.dp)
        )

        // Language text
        Text(
            text = getLanguageText(languageInfo.languageCode, context),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge
        )

        // Selection indicator
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.pnpRed)
            )
        )
    }
}


/**
 * Renders the content with sample locales so the layout can be checked in the IDE.
 */
@Preview(showBackground = true)
@Composable
private fun ChooseFormLanguageContentPreview() {
    // With "fr" passed as the selection, the second of the five sample rows shows as selected, and
    // no selection change can happen because both callbacks are empty.
    MaterialTheme {
        // Mock data for preview
        val mockLanguages = listOf(
            LocaleInfoDto(
                languageCode = "en",
                currencyCode = "USD",
                phoneCode = "+1",
                flagUrl = "https://i.stack.imgur.com/Zw7Np.png"
            ),
            LocaleInfoDto(
                languageCode = "fr",
                currencyCode = "EUR",
                phoneCode = "+33",
                flagUrl = "https://flagcdn.com/80x60/fr.png"
            ),
            LocaleInfoDto(
                languageCode = "es",
                currencyCode = "EUR",
                phoneCode = "+34",
                flagUrl = "https://flagcdn.com/80x60/es.png"
            ),
            LocaleInfoDto(
                languageCode = "de",
                currencyCode = "EUR",
                phoneCode = "+49",
                flagUrl = "https://flagcdn.com/80x60/de.png"
            ),
            LocaleInfoDto(
                languageCode = "nl",
                currencyCode = "EUR",
                phoneCode = "+31",
                flagUrl = "https://flagcdn.com/80x60/nl.png"
            )
        )

        // Calls ChooseFormLanguageContent directly rather than the sheet, because a preview cannot
        // host a modal bottom sheet.
        ChooseFormLanguageContent(
            availableLanguages = mockLanguages,
            selectedLanguage = "fr",
            onLanguageSelected = { },
            onDismiss = { }
        )
    }
}
