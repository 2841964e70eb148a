/*
 * Shows a full-screen language picker driven by the view model's UI state. While the state is
 * loading it shows a dimmed progress overlay. Once loaded, it splits the offered locales into
 * full-offer and limited-offer groups and passes them to the content composable. The content keeps
 * the user's pending choice in local state, seeded from the initial locale, and enables the
 * relaunch button only while that choice differs from it. Confirming saves the chosen locale,
 * invalidates the bar message and then asks the navigation callbacks to relaunch; cancel and the
 * close icon only dismiss.
 */
package com.valnezo.pnp.ui.menu.language.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.getLanguageText
import com.valnezo.pnp.ui.menu.language.ChangeAppLanguageViewModel
import com.valnezo.pnp.ui.menu.language.ChangeAppLanguageViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import java.util.Locale
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for the language picker. The view model is resolved through Koin unless one is
 * passed in, and the callbacks supply the relaunch and dismiss navigation.
 */
@Composable
fun ChangeAppLanguageScreen(
    model: ChangeAppLanguageViewModel = koinViewModel(),
    callbacks: ChangeAppLanguageNavigationCallbacks,
) {
    // The state is collected only while the lifecycle is at least STARTED, so the screen
    // recomposes whenever the view model emits a new state.
    val viewState by model.uiState.collectAsStateWithLifecycle()

    // Binding the state to a local val lets the Loaded branch smart-cast and read locales and
    // currentLocale.
    when (val state = viewState) {
        is ChangeAppLanguageViewState.Loaded -> {
            val locales = state.locales
            val currentLocale = state.currentLocale

            // Fall back to English when the current locale is not offered
            val initialLocale = remember(locales, currentLocale) {
                // If currentLocale is "fr" and the offered codes are "en" and "de", the initial
                // selection becomes "en". The fallback is not checked against the list, so if "en"
                // is also missing, no radio button starts selected.
                if (locales.any { it.languageCode == currentLocale }) {
                    currentLocale
                } else {
                    "en"
                }
            }

            // Each locale falls into exactly one of the two lists, in its original order. Keying
            // remember on locales means the split is recomputed only when a new list arrives.
            val fullOfferLocales = remember(locales) { locales.filter { !it.isLimitedOffer } }
            val limitedOfferLocales = remember(locales) { locales.filter { it.isLimitedOffer } }

            // Saving, invalidating the bar message and relaunching happen in that order inside one
            // click, so the locale is saved before the app restarts.
            ChangeAppLanguageContent(
                fullOfferLocales = fullOfferLocales,
                limitedOfferLocales = limitedOfferLocales,
                initialLocale = initialLocale,
                onLanguageSelected = { languageCode ->
                    model.saveLocale(Locale(languageCode))
                    model.invalidateBarMessage()
                    callbacks.onRelaunchApp()
                },
                onDismiss = callbacks.onDismiss,
            )
        }
        // A 30% translucent black layer fills the screen behind the centred spinner until the
        // loaded state arrives.
        ChangeAppLanguageViewState.Loading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                ProgressIndicator()
            }
        }
    }
}

/**
 * Renders the header, the two scrollable locale sections and the footer buttons. It reports only
 * the final choice upward, and only when relaunch is pressed.
 */
@Composable
private fun ChangeAppLanguageContent(
    fullOfferLocales: List<LocaleInfoDto>,
    limitedOfferLocales: List<LocaleInfoDto>,
    initialLocale: String,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The remember call has no key, so a later change to initialLocale does not reset a choice
    // already made while this composable stays in composition.
    var selectedLocale by remember { mutableStateOf(initialLocale) }
    // With initialLocale "en", tapping "de" makes this true and enables relaunch; tapping "en"
    // again makes it false and disables relaunch.
    val isChanged = selectedLocale != initialLocale

    // The card fills the screen and uses the pre-season background colour, which shows around the
    // white section blocks.
    Card(
        modifier = Modifier.fillMaxSize(),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.pnpPreSeasonBg)
        ),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(dimensionResource(id = R.dimen.padding_medium)),
                contentAlignment = Alignment.TopStart
            ) {
                // The title is centred across the whole header box, independent of the close
                // button aligned at the end.
                Text(
                    text = stringResource(id = R.string.generic_language_tle),
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // The close icon does the same as the cancel button: it dismisses without saving
                // anything.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.Black)
                }
            }

            // Scrollable Content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Full Offer Section
                if (fullOfferLocales.isNotEmpty()) {
                    // The section label is shown only when at least one full-offer locale exists,
                    // so an empty group leaves no heading behind.
                    Text(
                        text = stringResource(id = R.string.full_pnp_offer_lbl),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                            .padding(top = dimensionResource(R.dimen.margin_mid)),
                        color = colorResource(id = R.color.darkGray),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Padding applied before the white background leaves a gap of card colour
                    // above the list, while the later horizontal padding stays inside the white
                    // area.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.margin_large))
                            .background(Color.White)
                            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                    ) {
                        // A row counts as selected when its language code equals the pending
                        // choice. Tapping a row only updates local state and saves nothing.
                        fullOfferLocales.forEach { dto ->
                            LanguageItem(
                                dto = dto,
                                selected = dto.languageCode == selectedLocale,
                                onClick = { selectedLocale = dto.languageCode },
                                context = context
                            )
                        }
                    }
                }

                // Limited Offer Section
                if (limitedOfferLocales.isNotEmpty()) {
                    // The limited-offer group mirrors the full-offer one. Both groups read and
                    // write the same selectedLocale, so at most one code is marked across the two
                    // sections.
                    Text(
                        text = stringResource(id = R.string.limited_pnp_offer_lbl),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                            .padding(top = dimensionResource(R.dimen.margin_mid)),
                        color = colorResource(id = R.color.darkGray),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // This uses the same layout as the full-offer block, so changes to one
                    // section's spacing should be repeated here.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.margin_large))
                            .background(Color.White)
                            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                    ) {
                        // Rows here write into the same pending selection as the full-offer rows.
                        limitedOfferLocales.forEach { dto ->
                            LanguageItem(
                                dto = dto,
                                selected = dto.languageCode == selectedLocale,
                                onClick = { selectedLocale = dto.languageCode },
                                context = context
                            )
                        }
                    }
                }
            }

            // Footer
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.dialogs_margin)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel discards the pending choice because onDismiss never receives
                // selectedLocale.
                TextButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = getColorFromAttribute(R.attr.colorPrimary)
                    )
                ) {
                    Text("CANCEL")
                }
                // The pending code is read at click time, so the most recent radio selection is
                // what gets saved.
                TextButton(
                    onClick = { onLanguageSelected(selectedLocale) },
                    enabled = isChanged,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        contentColor = getColorFromAttribute(R.attr.colorPrimary)
                    )
                ) {
                    Text("RELAUNCH APP")
                }
            }
        }
    }
}

/**
 * Draws one selectable language row with a radio button, a label and a flag. The row and the radio
 * button share the same onClick, so tapping either one selects the language.
 */
@Composable
private fun LanguageItem(
    dto: LocaleInfoDto,
    selected: Boolean,
    onClick: () -> Unit,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the selected colour is overridden; the unselected colours come from the theme
        // defaults.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.pnpRed)
            )
        )
        // The label comes from getLanguageText for the code. The weight makes it take the free
        // width, which pushes the flag to the end of the row.
        Text(
            text = getLanguageText(dto.languageCode, context),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium
        )

        // The flag is loaded asynchronously from dto.flagUrl with a crossfade, in a fixed 24dp
        // box, and the language code serves as its content description.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(dto.flagUrl)
                .crossfade(true)
                .build(),
            contentDescription = dto.languageCode,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Both lists are empty, so the preview shows only the header and footer. Relaunch stays disabled
 * because the selection equals initialLocale.
 */
@Preview(showBackground = true)
@Composable
private fun ChangeAppLanguageScreenPreview() {
    MaterialTheme {
        ChangeAppLanguageContent(
            fullOfferLocales = emptyList(),
            limitedOfferLocales = emptyList(),
            initialLocale = "en",
            onLanguageSelected = {},
            onDismiss = {}
        )
    }
}
