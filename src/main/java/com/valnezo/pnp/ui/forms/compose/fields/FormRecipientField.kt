/*
 * Renders the recipient step of a form as a Compose column: an optional language header, then
 * either a centered progress spinner or a list of selectable recipient cards. FormRecipientField
 * reads the loading state and the item list from the ChooseRecipientViewState and hands the
 * selected id, the enabled flag and the callbacks down to RecipientList, which turns each
 * RecipientListItem into a recipient card, an add-new card or an inline spinner. Selection is not
 * held here: the caller owns the selected id and must pass back what onRecipientSelected reports
 * for the highlight to move. The preview functions show pieces with sample data.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.chooseRecipient.RecipientListItem
import com.valnezo.pnp.ui.chooseRecipient.getItems
import com.valnezo.pnp.ui.helpers.capitalizeAllWords
import com.valnezo.pnp.ui.helpers.getLanguageText
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import java.time.LocalDate

@Composable
fun FormRecipientField(
    recipientState: ChooseRecipientViewState,
    selectedRecipientId: RecipientId?,
    onRecipientSelected: (RecipientId?) -> Unit,
    onLoadMore: () -> Boolean,
    selectedLanguage: LocaleInfoDto?,
    availableLanguages: List<LocaleInfoDto>,
    onLanguageClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    languageEnabled: Boolean = true,
) {
    // Only the Loading state swaps the whole list for a spinner; every other state falls through
    // to RecipientList with whatever getItems returns.
    val isLoading = recipientState.recipients is Loading
    // A LoadingIndicator entry inside this list is drawn by RecipientList as a small inline
    // spinner, which is separate from the full-width spinner shown while the state is Loading.
    val items = recipientState.getItems()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.margin_small),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Language header (only shown if multiple languages available)
        if (selectedLanguage != null && availableLanguages.size > 1) {
            // Both conditions must hold: a null selection or a single available language hides the
            // label and selector entirely, and the null check is also what lets selectedLanguage
            // be passed below as non-null.
            Text(
                text = stringResource(R.string.form_recipients_lbl),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_mid)
                ),
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))

            // languageEnabled decides whether the change button exists at all, while enabled only
            // decides whether it reacts to taps, so a disabled form still shows an inert button
            // when languageEnabled is true.
            LanguageSelector(
                selectedLanguage = selectedLanguage,
                onClick = onLanguageClick,
                showChangeButton = languageEnabled,
                changeEnabled = enabled,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_mid))
            )
        }

        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                ProgressIndicator()
            }
        } else {
            // The field-level enabled flag reaches every card, so disabling the form blocks
            // selecting an existing recipient and the add-new action together.
            RecipientList(
                items = items,
                selectedRecipientId = selectedRecipientId,
                onRecipientSelected = onRecipientSelected,
                onLoadMore = onLoadMore,
                enabled = enabled,
            )
        }
    }
}

/**
 * Uses a Loaded state with one recipient and two languages, so the more-than-one-language check
 * passes and both the header and a single unselected card render on the form background colour.
 */
@Composable
@Preview
fun FormRecipientFieldPreview(){
    Box(
        modifier = Modifier.background(
            getColorFromAttribute(R.attr.form_background)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        FormRecipientField(
            recipientState = ChooseRecipientViewState(
                recipients = Loaded(
                    recipients = listOf(
                        RecipientDto(
                            id = RecipientId(0),
                            name = RecipientName("Alice"),
                            favoriteMessage = null,
                            birthdayThisYear = false,
                            birthdayDate = LocalDate.now(),
                            disabled = false,
                            pictureUrl = ImageUrl(""),
                            formId = FormId(0)
                        )
                    )
                )
            ),
            selectedRecipientId = null,
            onRecipientSelected = {},
            onLoadMore = { true },
            selectedLanguage = LocaleInfoDto(
                disabled = false,
                languageCode = "en",
                flagUrl = "https://cdn.example/flags/en.jpg"
            ),
            availableLanguages = listOf( LocaleInfoDto(
                disabled = false,
                languageCode = "en",
                flagUrl = "https://cdn.example/flags/en.jpg"
            ), LocaleInfoDto(
                disabled = false,
                languageCode = "fr",
                flagUrl = "https://cdn.example/flags/fr.jpg"
            )),
            onLanguageClick = {},
            enabled = true
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LanguageSelector(
    selectedLanguage: LocaleInfoDto,
    onClick: () -> Unit,
    changeEnabled: Boolean,
    modifier: Modifier = Modifier,
    showChangeButton: Boolean = true,
) {
    // SpaceBetween puts the flag-and-name group at the start and the change button at the end of a
    // line; when both do not fit on one line, the button wraps to a new line, spaced by
    // margin_small. The white background is fixed and does not follow the theme.
    FlowRow (
        modifier = modifier.fillMaxWidth().background(
            color = Color.White,
        ).padding(horizontal = dimensionResource(R.dimen.margin_mid), vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
        itemVerticalAlignment = Alignment.CenterVertically
    ){
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxWidth(0.08f) sizes the flag as a fraction of the width it is offered, and
            // aspectRatio(8f / 5f) derives the height from that width: a 40 dp-wide flag is 25 dp
            // tall.
            ResizableAsyncImage(
                imageUrl = selectedLanguage.flagUrl,
                modifier = Modifier
                    .fillMaxWidth(0.08f)
                    .aspectRatio(8f / 5f)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
                context = LocalContext.current,
            )
            // The label is derived from the language code through the current context rather than
            // read from the DTO, then passed through capitalizeAllWords.
            Text(
                text = getLanguageText(selectedLanguage.languageCode, LocalContext.current).capitalizeAllWords(),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium
            )
        }

        if (showChangeButton) {
            // Modifier order shapes the button: the outer end padding sits outside the outline,
            // border and clickable cover the same area, and the inner padding after clickable
            // makes the whole outlined box, not just the glyphs, respond to taps when
            // changeEnabled is true.
            Text(
                text = stringResource(R.string.form_recipients_btn),
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.margin_small))
                    .border(
                        border = BorderStroke(1.dp, getColorFromAttribute(R.attr.form_background)),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .clickable(enabled = changeEnabled, onClick = onClick)
                    .padding(dimensionResource(R.dimen.margin_small)),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    color = getColorFromAttribute(R.attr.colorPrimary)
                )
            )
        }
    }
}

/**
 * Draws the heading and then one composable per item in list order inside a plain Column, not a
 * lazy list, so every item is composed at once however long the list is.
 */
@Composable
private fun RecipientList(
    items: List<RecipientListItem>,
    selectedRecipientId: RecipientId?,
    onRecipientSelected: (RecipientId?) -> Unit,
    onLoadMore: () -> Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_mid)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.who_for_lbl),
            style = MaterialTheme.typography.titleMedium,
        )

        items.forEach { item ->
            when (item) {
                is RecipientListItem.Existing -> {
                    // Selection is an id equality check, so a null selectedRecipientId highlights
                    // no card, and a selectedRecipientId of RecipientId(3) highlights only the
                    // item whose id is 3.
                    RecipientItem(
                        recipient = item,
                        isSelected = item.id == selectedRecipientId,
                        onClick = { onRecipientSelected(item.id) },
                        enabled = enabled,
                    )
                }

                RecipientListItem.AddNew -> {
                    // Reports null through the same callback used for existing cards, so the
                    // caller has to read null as the add-new choice; on the input side a null
                    // selectedRecipientId just means nothing is highlighted, and this card has no
                    // selected styling.
                    AddNewRecipientItem(
                        onClick = { onRecipientSelected(null) },
                        enabled = enabled
                    )
                }

                RecipientListItem.LoadingIndicator -> {
                    LoadingIndicatorItem()
                }
            }
        }
    }
}

/**
 * Selection changes three things together: the border turns red, the fill becomes the same red at
 * 10% alpha, and the name text turns red; unselected cards get a light gray border on white.
 */
@Composable
private fun RecipientItem(
    recipient: RecipientListItem.Existing,
    isSelected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val borderColor = if (isSelected) {
        colorResource(R.color.pnpRed)
    } else {
        colorResource(R.color.lightGray)
    }

    val backgroundColor = if (isSelected) {
        colorResource(R.color.pnpRed).copy(alpha = 0.1f)
    } else {
        Color.White
    }

    // clip comes before background and clickable so the fill and the ripple stay inside the
    // rounded 8 dp corners, the border repeats that shape, and padding comes last so the padded
    // margin is also tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null picture or a blank value such as empty or whitespace-only text falls back to a
        // placeholder box of the same size and shape, so cards line up whether or not an image
        // exists.
        if (recipient.picture != null && recipient.picture.value.isNotBlank()) {
            // fillMaxWidth(0.4f) takes 40% of the offered width and aspectRatio derives the height
            // as width × 341 / 496; for example a 248 dp-wide image is 170.5 dp tall.
            ResizableAsyncImage(
                imageUrl = recipient.picture.value,
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(496f / 341f)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
                context = LocalContext.current
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(496f / 341f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(getColorFromAttribute(R.attr.background_strong)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = getColorFromAttribute(R.attr.colorPrimary)
                )
            }
        }

        // Takes the remaining width after the thumbnail and the 12 dp gap; the colour switch keeps
        // the name consistent with the red selected border.
        Text(
            text = recipient.text,
            style = MaterialTheme.typography.bodyLarge,
            color = if (isSelected) {
                colorResource(R.color.pnpRed)
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Mirrors a recipient card's shape, padding and thumbnail box with a plus icon but has no border
 * and no selected state, so it looks the same however the selection changes.
 */
@Composable
private fun AddNewRecipientItem(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same 40% width and aspect ratio as the recipient thumbnails, so the add-new card keeps
        // the same height as the cards around it.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .aspectRatio(496f / 341f)
                .clip(RoundedCornerShape(12.dp))
                .background(getColorFromAttribute(R.attr.background_strong)),
            contentAlignment = Alignment.Center
        ) {

            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = getColorFromAttribute(R.attr.colorPrimary)
            )
        }

        Text(
            text = stringResource(R.string.creations_new_recipient_btn),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * A fixed 24 dp red spinner centered with 16 dp vertical padding, drawn in place of a list entry;
 * it only displays progress and triggers nothing itself.
 */
@Composable
private fun LoadingIndicatorItem(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(R.color.pnpRed),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Shows the add-new card alone on white, with a no-op click and enabled set to true.
 */
@Composable
@Preview
fun AddNewRecipientItemPreview(){
    Box(
        modifier = Modifier.background(
            Color.White
        ),
        contentAlignment = Alignment.TopStart
    ) {
        AddNewRecipientItem(
            onClick = { },
            enabled = true,
        )
    }
}

/**
 * Passes a null picture so the placeholder branch with the person icon renders, unselected and
 * enabled.
 */
@Composable
@Preview
fun RecipientItemPreview(){
    Box(
        modifier = Modifier.background(
            Color.White
        ),
        contentAlignment = Alignment.TopStart
    ) {
        RecipientItem(
            recipient = RecipientListItem.Existing(
                id = RecipientId(0),
                text = "Alice",
                picture = null
            ),
            isSelected = false,
            onClick = { },
            enabled = true,
        )
    }
}
