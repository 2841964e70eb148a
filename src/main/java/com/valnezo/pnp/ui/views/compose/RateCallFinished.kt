/*
 * Shows a post-call rating sheet in which the user picks one to five stars, may choose reasons
 * that did not work, may type a comment, and then sends or cancels. RateCallFinished puts
 * RatingContent inside a modal bottom sheet. RatingContent keeps the stars, the comment and the
 * visibility flags as remembered state, but the selected reason list comes from the caller, so
 * each dropdown choice has to go back through onReasonSelected. The send button turns that state
 * into a RatePersoItemRequest. ReportBannerCard is the abuse-report prompt that appears only for a
 * one-star rating.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.AnnotatedTextWithLinks

import ugm.sdk.pnp.perso_item.v1.RatePersoItemRequest

/**
 * Top-level state, so it lives as long as the process and one instance is shared by every
 * RatingContent on screen. It is handed to each SelectDropDown and read by the send button's
 * style, so a value set during one sheet is still there the next time a sheet opens.
 */
val hasText = mutableStateOf(false)

/**
 * Passes onDismiss both as the sheet's dismiss request and as RatingContent's onCancel, so a
 * swipe-down and the cancel button call the same callback. Because skipPartiallyExpanded is false,
 * the sheet can rest half open and the rest of the column is reached by scrolling.
 */
@Composable
fun RateCallFinished(
    onDismiss: () -> Unit,
    selectedTexts: List<String>,
    onClick: (RatePersoItemRequest) -> Unit,
    onReasonSelected: (Int, String) -> Unit = { _, _ -> },
    reportAbuseClicked: () -> Unit,
) {
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding(),
        sheetState = state,
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {
        RatingContent(
            selectedTexts, onClick, onReasonSelected, reportAbuseClicked, onDismiss
        )
    }
}

/**
 * Builds the rating form. Star count, comment text and the two flags are remembered locally and
 * reset only when this composable leaves composition. selectedText is read-only here and only
 * appears updated when the caller passes a new list.
 */
@Composable
fun RatingContent(
    selectedText: List<String>,
    onClick: (RatePersoItemRequest) -> Unit = {},
    onReasonSelected: (Int, String) -> Unit = { _, _ -> },
    reportAbuseClicked: () -> Unit,
    onCancel: () -> Unit = {},
) {
    // Zero means no star has been pressed, and it is also the value sent if the user sends before
    // pressing a star.
    var numberStars by remember { mutableIntStateOf(0) }
    var showWhatDidNotWork by remember { mutableStateOf(false) }
    // Set to true on the first star press and never set back to false, so picking a lower rating
    // later does not affect it.
    var canSendRating by remember { mutableStateOf(false) }
    var comments by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(id = R.dimen.margin_mid))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.conversations_rateExperience_tle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A star uses the primary color when its index is below numberStars. For example, at 3
            // stars, indices 0 to 2 are primary and 3 and 4 are weaker. At 0, all five are weaker.
            repeat(5) { index ->
                val color = if (index > numberStars - 1) {
                    getColorFromAttribute(R.attr.text_weaker)
                } else {
                    getColorFromAttribute(R.attr.colorPrimary)
                }

                Icon(
                    imageVector = Icons.Filled.StarRate,
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .pointerInput(Unit) {
                            // Keyed on Unit, so the gesture block is never restarted. It captures
                            // this icon's fixed index, and onPress fires as soon as the finger
                            // goes down, without waiting for release.
                            detectTapGestures(
                                onPress = {
                                    // Ratings of one or two stars ask what did not work
                                    numberStars = index + 1
                                    showWhatDidNotWork = index < 2
                                    canSendRating = true
                                }
                            )
                        },
                    tint = color,
                )
            }
        }
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

        // Appears only at exactly one star. At two stars the reason list still shows, but this
        // banner does not.
        AnimatedVisibility(
            visible = numberStars == 1,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            ReportBannerCard(onClick = reportAbuseClicked)
        }

        AnimatedVisibility(visible = showWhatDidNotWork) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.conversations_rateExperience_whatDidntWork_lbl),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // Shows one dropdown for each reason already chosen plus one empty slot, capped at
                // three. With 0 chosen there is 1 dropdown, with 1 chosen there are 2, and with 3
                // or more chosen there are 3.
                val loop = minOf(selectedText.size + 1, 3)
                // Every dropdown gets the same options: the seven fixed labels minus those already
                // in selectedText. The list is rebuilt on each recomposition.
                repeat(loop) { index ->
                    val txtList = listOf(
                        stringResource(id = R.string.conversations_rateExperience_item3_lbl),
                        stringResource(id = R.string.conversations_rateExperience_item4_lbl),
                        stringResource(id = R.string.conversations_rateExperience_item5_lbl),
                        stringResource(id = R.string.conversations_rateExperience_item6_lbl),
                        stringResource(id = R.string.conversations_rateExperience_item7_lbl),
                        stringResource(id = R.string.conversations_rateExperience_item8_lbl),
                        stringResource(id = R.string.conversations_rateExperience_item9_lbl)
                    ).filter { !selectedText.contains(it) }
                    // A slot that already has a reason shows that reason. The first empty slot at
                    // index 0 shows the select-reason prompt, and a later empty slot shows the
                    // item2 label. For example, with one reason chosen, index 0 shows
                    // selectedText[0] and index 1 shows the item2 label.
                    val selected = if (selectedText.size >= index + 1) {
                        selectedText[index]
                    } else if (index > 0) {
                        stringResource(id = R.string.conversations_rateExperience_item2_lbl)
                    } else {
                        stringResource(id = R.string.conversations_selectReason_lbl)
                    }
                    // The slot index is sent back with the choice, so the caller can tell whether
                    // a reason replaces the entry at that index or fills the empty slot.
                    SelectDropDown(
                        items = txtList,
                        selectedTextItems = selectedText,
                        selectedText = selected,
                        hasText = hasText
                    ) { selectedItem ->
                        onReasonSelected(index, selectedItem)
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                }
            }
        }
        Text(
            text = stringResource(R.string.conversations_rateExperience_comments_lbl),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

        // decorationBox draws only the inner field, so the box has no placeholder or padding, just
        // the clipped tertiary background at a fixed 100 dp height.
        BasicTextField(
            value = comments,
            onValueChange = { comments = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(getColorFromAttribute(R.attr.background_tertiary)),
            decorationBox = { innerTextField ->
                innerTextField()
            },
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_button_horizontal)))
        // onClick is not gated in this code. correctStyle only receives whether a star was pressed
        // or hasText is true, and the request always carries the current stars, comment and
        // caller-owned reason list.
        SecondaryButtonGreyBorder(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.conversations_rateExperience_sendFeedback_btn),
            onClick = {
                onClick(
                    RatePersoItemRequest(
                        numberStars = numberStars,
                        comments = comments,
                        stringReasons = selectedText
                    )
                )
            },
            correctStyle = canSendRating || hasText.value
        )
        // Only calls onCancel and leaves the local stars and comment untouched. Inside
        // RateCallFinished, onCancel is the sheet's onDismiss.
        TextButton(
            onClick = onCancel,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            Text(text = stringResource(R.string.general_cancel_lbl))
        }
    }
}

/**
 * Red banner with a flag icon and a sentence that contains a tappable link. Tapping the link calls
 * onClick, which RatingContent wires to reportAbuseClicked. The spacers above and below add fixed
 * gaps around the card as it expands into view.
 */
@Composable
fun ReportBannerCard(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.size(14.dp))
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF8EAEA)),
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 15.dp, bottom = 13.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_red_flag),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 2.dp, end = 8.dp,),
                    tint = Color.Red,
                )
                // The label is given an appended "%s", and links has a single entry keyed by the
                // click-here string. Both go to AnnotatedTextWithLinks, and its trailing lambda is
                // what calls onClick.
                AnnotatedTextWithLinks(
                    text = stringResource(R.string.tts_reportAbsuse_lbl) + " %s",
                    normalTextStyle = SpanStyle(color = colorResource(R.color.pnpRed)),
                    linkTextStyle = SpanStyle(
                        color = colorResource(R.color.pnpRed),
                        textDecoration = TextDecoration.Underline
                    ),
                    style = TextStyle(
                        color = colorResource(R.color.player_secondary_text_color),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 18.sp,
                    ),
                    links = listOf(
                        stringResource(R.string.tts_clickHere_lbl) to ""
                    ),
                ) {
                    onClick()
                }
            }
        }
        Spacer(Modifier.size(30.dp))
    }
}

/**
 * Uses three sample reasons, which would give three dropdowns. The reason list stays hidden until
 * a one- or two-star press in interactive preview, because showWhatDidNotWork starts false.
 */
@Composable
@Preview(showBackground = true)
private fun RatingContentPreview() {
    val list = listOf("one", "two", "three")
    RatingContent(list, onClick = {}, reportAbuseClicked = {})
}
