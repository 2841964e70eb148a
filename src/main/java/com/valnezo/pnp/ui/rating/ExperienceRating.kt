/*
 * Shows a rating prompt card for one `persoId` and, once it is opened, a bottom sheet where the
 * user picks 1 to 5 stars, writes a comment and submits them. `RateExperienceHost` gets a view
 * model for that id and reads its `submitState`. It also keeps two saved values: whether the sheet
 * is open, and the rating the prompt was opened with. Tapping the card or a star calls `onOpen`,
 * which stores that rating and opens the sheet. The sheet shows the editing form until the state
 * becomes `SUBMITTED`, then a thank-you message. Submitting goes to the view model's `submit` with
 * the chosen rating and comment.
 */
package com.valnezo.pnp.ui.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarOutline
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the rating prompt for [persoId] and, once it is tapped, the rating sheet.
 */
@Composable
fun RateExperienceHost(persoId: PersoId, modifier: Modifier = Modifier) {

    // The key includes `persoId.value`, so each id gets its own view model instance in the store.
    // `parametersOf` hands the id to the view model's definition.
    val koinViewModel = koinViewModel<RateExperienceViewModel>(key = "rateExperience_${persoId.value}") {
        parametersOf(persoId)
    }
    val submitState by koinViewModel.submitState.collectAsStateWithLifecycle()
    // Both values use `rememberSaveable`, so an open sheet and its starting rating survive a
    // configuration change.
    var isOpened by rememberSaveable { mutableStateOf(false) }
    var rating by rememberSaveable { mutableIntStateOf(0) }

    // The prompt is hidden once the rating has been submitted.
    if (submitState != RatingSubmitState.SUBMITTED) {
        // `onOpen` receives 0 when the card body is tapped, or 1 to 5 when a star is tapped or
        // dragged. That value becomes the sheet's starting rating.
        RatingPromptOverlay(
            onOpen = { initialRating ->
                rating = initialRating
                isOpened = true
            },
            modifier = modifier,
        )
    }

    // Once open, the sheet stays open across the change to `SUBMITTED`, so it can switch to the
    // thank-you content. It closes only through `onDismiss`.
    if (isOpened) {
        ExperienceRatingSheet(
            rating = rating,
            submitState = submitState,
            onSubmit = koinViewModel::submit,
            onDismiss = { isOpened = false },
        )
    }
}


/* ---------------------------------------------------------------------------
 * Sheet
 * ------------------------------------------------------------------------- */

@Composable
fun ExperienceRatingSheet(
    rating: Int,
    submitState: RatingSubmitState,
    onSubmit: (Int, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet calls `onDismiss` for both a swipe down and a tap outside it. The caller decides
    // whether it stays composed.
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {
        // `SUBMITTED` replaces the form. `SUBMITTING` and `ERROR` become flags for the form. Any
        // other state shows the form with both flags false.
        if (submitState == RatingSubmitState.SUBMITTED) {
            RatingThankYouContent()
        } else {
            RatingEditingContent(
                rating = rating,
                isSubmitting = submitState == RatingSubmitState.SUBMITTING,
                isError = submitState == RatingSubmitState.ERROR,
                onSubmit = onSubmit,
                onDismiss = onDismiss,
            )
        }
    }
}

/**
 * Holds the user's in-progress rating and comment, and reports them through `onSubmit` only when
 * the button is pressed.
 */
@Composable
private fun RatingEditingContent(
    rating: Int,
    isSubmitting: Boolean,
    isError: Boolean,
    onSubmit: (Int, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // `rating` seeds the selection only on first composition. Later changes to the parameter do
    // not reset it. For example, tapping the third star on the prompt opens the sheet with three
    // stars filled.
    var selectedRating by rememberSaveable { mutableIntStateOf(rating) }
    // The comment starts empty on each new composition of the form. It is saved, so it survives a
    // configuration change.
    var comment by rememberSaveable { mutableStateOf("") }
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
        ) {
            // The title is limited to 80% of the width and centered, so long translations wrap
            // instead of reaching the sheet edges.
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.8f)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.conversations_rateExperience_tle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Here the stars are interactive because `onRatingChange` is given, and they write
            // straight into `selectedRating`.
            ExperienceRatingStars(
                rating = selectedRating,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                starSize = 42.dp,
                starGap = 16.dp,
                inactiveColor = PnpColors.strokeStrong,
                onRatingChange = { updatedRating -> selectedRating = updatedRating },
            )

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.experienceRating_comments_lbl),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            RatingCommentField(
                value = comment,
                onValueChange = { updatedComment -> comment = updatedComment },
            )

            // The error text sits above the button. The button's enabled state does not depend on
            // `isError`, so the user can retry right away.
            if (isError) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.generic_error_lbl),
                    color = PnpColors.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
            // The button is enabled only when not submitting and when either a star is chosen or
            // the comment has non-blank text. For example, rating 0 with comment "  " gives
            // disabled, and rating 0 with "ok" gives enabled. Disabling it during `SUBMITTING`
            // blocks a second submit.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.experienceRating_submit_btn),
                enabled = !isSubmitting && (selectedRating > 0 || comment.isNotBlank()),
                onClick = { onSubmit(selectedRating, comment) },
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
            )

            Spacer(modifier = Modifier.height(4.dp))
            // Cancel uses the same `onDismiss` as swiping the sheet away. The host keeps its
            // stored rating.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(stringResource(R.string.generic_cancel_btn))
            }
        }
    }
}

/**
 * Stateless confirmation shown once the submission succeeded. It offers no action of its own, so
 * the user leaves by dismissing the sheet.
 */
@Composable
private fun RatingThankYouContent() {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(14.dp))
            // `clip` comes before `background`, so the faint green tint fills a circle rather than
            // a square.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(PnpColors.green.copy(alpha = 0.10f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    modifier = Modifier.size(34.dp),
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = PnpColors.green,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.experienceRating_thankYou_tle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(fraction = 0.8f),
                text = stringResource(R.string.experienceRating_thankYou_lbl),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                color = PnpColors.textWeak,
            )
        }
    }
}


/* ---------------------------------------------------------------------------
 * Stars
 * ------------------------------------------------------------------------- */

@Composable
fun ExperienceRatingStars(
    rating: Int,
    modifier: Modifier = Modifier,
    starSize: Dp = 36.dp,
    starGap: Dp = 12.dp,
    activeColor: Color = PnpColors.pnpRed,
    inactiveColor: Color = PnpColors.strokeStrong,
    onRatingChange: ((Int) -> Unit)? = null,
) {
    // Dragging maps the finger's x position to a star: floor(x / (starSize + starGap)) + 1,
    // clamped to 1..5. With a 42dp size and 16dp gap at density 1, the span is 58px, so x = 130
    // gives 2 + 1 = 3. Each gap counts with the star before it.
    val dragModifier = if (onRatingChange != null) {
        Modifier.pointerInput(starSize, starGap) {
            // The span is computed in pixels inside `pointerInput`, which is keyed on `starSize`
            // and `starGap`. A new size restarts the gesture block with a fresh span.
            val starSpanPx = (starSize + starGap).toPx()
            detectHorizontalDragGestures { change, _ ->
                change.consume()
                // A position left of the row gives a fraction above -1, which `toInt` truncates to
                // 0, so the index becomes 1. Positions past the last star clamp to 5.
                val index = (change.position.x / starSpanPx).toInt() + 1
                onRatingChange(index.coerceIn(1, 5))
            }
        }
    } else {
        Modifier
    }

    Row(
        modifier = modifier.then(dragModifier),
        horizontalArrangement = Arrangement.spacedBy(starGap),
        verticalAlignment = Alignment.Top,
    ) {
        (0 until 5).forEach { index ->
            val starModifier = if (onRatingChange != null) {
                // Each star has its own tap detector, reporting a 1-based rating. Tapping the
                // first star gives 1.
                Modifier.pointerInput(index) {
                    detectTapGestures { onRatingChange(index + 1) }
                }
            } else {
                Modifier
            }
            // A star is filled when `index < rating`. Rating 3 fills indices 0 to 2, rating 0
            // leaves all five outlined, and values above 5 fill all five.
            Icon(
                modifier = Modifier
                    .size(starSize)
                    .then(starModifier),
                imageVector = if (index < rating) Icons.Rounded.Star else Icons.Rounded.StarOutline,
                contentDescription = null,
                tint = if (index < rating) activeColor else inactiveColor,
            )
        }
    }
}


/* ---------------------------------------------------------------------------
 * Comment field
 * ------------------------------------------------------------------------- */

@Composable
private fun RatingCommentField(
    value: String,
    onValueChange: (String) -> Unit,
) {
    // The focus flag only drives the divider color. It uses plain `remember`, so it is not saved.
    val isFocus = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(PnpColors.backgroundInput),
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .onFocusChanged { isFocus.value = it.isFocused },
            textStyle = MaterialTheme.typography.bodyLarge,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder is drawn under the text only while the value is empty.
                    // `innerTextField` must still be called, or typed text would never appear.
                    if (value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.experienceRating_commentPlaceholder_lbl),
                            style = MaterialTheme.typography.bodyLarge,
                            color = PnpColors.textWeaker,
                        )
                    }
                    innerTextField()
                }
            },
        )
        // The underline turns the brand red while the field has focus and is otherwise the strong
        // stroke color.
        HorizontalDivider(
            thickness = 2.dp,
            color = if (isFocus.value) PnpColors.pnpRed else PnpColors.strokeStrong,
        )
    }
}


/* ---------------------------------------------------------------------------
 * Prompt overlay
 * ------------------------------------------------------------------------- */

@Composable
fun RatingPromptOverlay(
    onOpen: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is clickable and opens the sheet with 0. `clickable` comes before `padding`,
    // so the padded edge also responds, and `clip` keeps the ripple inside the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(PnpColors.darkLayer.copy(alpha = 0.74f))
            .border(width = 1.dp, color = Color.White.copy(alpha = 0.12f), shape = RoundedCornerShape(16.dp))
            .clickable { onOpen(0) }
            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.conversations_rateExperience_tle),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            fontSize = 15.sp,
        )
        // The prompt stars always show 0 because the prompt keeps no state. The chosen value goes
        // straight to `onOpen`. A drag calls `onOpen` for each move event, so the last position
        // sets the sheet's rating.
        ExperienceRatingStars(
            rating = 0,
            starSize = 34.dp,
            starGap = 14.dp,
            inactiveColor = Color.White.copy(alpha = 0.92f),
            onRatingChange = onOpen,
        )
    }

}

/* ---------------------------------------------------------------------------
 * Previews
 * ------------------------------------------------------------------------- */

@Preview(showBackground = true, backgroundColor = 0xFF1A1230)
@Composable
private fun RatingPromptOverlayPreview() {
    // The preview's dark background lets the overlay's white text and stars show.
    PnpTheme {
        RatingPromptOverlay(onOpen = {})
    }
}

/**
 * A rating of 4 previews four filled stars with the submit button enabled.
 */
@Preview(showBackground = true)
@Composable
private fun RatingEditingContentPreview() {
    PnpTheme {
        RatingEditingContent(
            rating = 4,
            isSubmitting = false,
            isError = false,
            onSubmit = { _, _ -> },
            onDismiss = {},
        )
    }
}

/**
 * Rating 0 with an empty comment previews the error text with the submit button disabled.
 */
@Preview(showBackground = true)
@Composable
private fun RatingEditingContentErrorPreview() {
    PnpTheme {
        RatingEditingContent(
            rating = 0,
            isSubmitting = false,
            isError = true,
            onSubmit = { _, _ -> },
            onDismiss = {},
        )
    }
}

/**
 * Previews the static thank-you content, which takes no parameters.
 */
@Preview(showBackground = true)
@Composable
private fun RatingThankYouContentPreview() {
    PnpTheme {
        RatingThankYouContent()
    }
}
