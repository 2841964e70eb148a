/*
 * Renders the loaded state of an audio-call creation: a fixed top bar, a scrolling body with a
 * 16:9 preview area, recipient details with call actions, and a call-history list.
 * AudioPlayerScreen gets its state plus precomputed flags and strings from the caller and sends
 * every user action to AudioPlayerCallbacks, so the screen holds no business state of its own. The
 * preview area stacks the caller's header, the preview image, either the flattening overlay or the
 * play button, and the caller's content, with later layers drawn on top. The call buttons share
 * one font size, which CtaLabel asks CallActionButtons to shrink step by step while any label
 * overflows. The only local UI state is the menu-open flag, the shared label size and each label's
 * overflow flag.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTimeFilled
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.CallHistoryId
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.perso.CallPersoDto
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.call.CallHistoryDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.helpers.getCallHistoryStatus
import com.valnezo.pnp.ui.helpers.getExpireDateString
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewState
import com.valnezo.pnp.ui.myCreations.calls.isFlattening
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.GifAsyncImage
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import java.time.Instant

/**
 * Each overflow multiplies the shared CTA font size by this factor, for example 14.sp becomes
 * 12.6.sp and then 11.34.sp.
 */
private const val CTA_FONT_SHRINK_FACTOR = 0.9f
/**
 * Floor for shrinking: once the size is at or below this, CtaLabel stops asking for smaller text
 * and lets the label ellipsize.
 */
private val MIN_CTA_FONT_SIZE = 9.sp
/**
 * Shared by all three call buttons and tighter than the Material default, which leaves more width
 * for labels before they overflow.
 */
private val CtaContentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)

/**
 * The caller decides which call buttons appear, whether they are enabled, the schedule label and
 * the flattening percentage text. From state, this function reads only persoDto, callsList and
 * isFlattening. When persoDto is null, only the top bar, the preview box slots and possibly the
 * flattening overlay render.
 */
@Composable
internal fun AudioPlayerScreen(
    state: AudioPlayerViewState.Loaded,
    callbacks: AudioPlayerCallbacks,
    isPlaying: Boolean,
    flatteningPercentage: String,
    storeProductTypeTitle: String,
    showPlaceCall: Boolean,
    showScheduleCall: Boolean,
    scheduleCallText: String,
    isCallEnabled: Boolean,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Nullable: the preview image, play button, recipient section and call history are all skipped
    // when it is null.
    val perso = state.persoDto
    Column(modifier = modifier.fillMaxSize()) {
        // Comparing with true makes a null perso count as not editable, which hides the edit menu
        // item.
        AudioPlayerTopBar(
            title = storeProductTypeTitle,
            canEdit = perso?.canEdit == true,
            onNavigateUp = callbacks.onNavigateUp,
            onEditClick = callbacks.onEditClick,
            onDeleteClick = callbacks.onDeleteClick,
        )
        // Only this inner column scrolls, so the top bar stays in place above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Box children draw in declaration order, so header() sits lowest and content() is
            // drawn over the image and over the overlay or play button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.Center,
            ) {
                header()
                // The image is cropped to fill the 16:9 box whatever its own aspect ratio.
                perso?.preview?.let {
                    ResizableAsyncImage(
                        imageUrl = it.value,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        context = LocalContext.current,
                    )
                }
                // While flattening, the overlay replaces the play button, so the preview cannot be
                // started until processing ends. The title is built from the processing label
                // followed by the product type title.
                if (state.isFlattening) {
                    FlatteningOverlay(
                        percentage = flatteningPercentage,
                        title = "${stringResource(R.string.player_processing_lbl)} $storeProductTypeTitle",
                    )
                } else {
                    // The play button needs a perso, but it does not check for an audio URL.
                    perso?.let {
                        PlayPreviewButton(
                            isPlaying = isPlaying,
                            onClick = callbacks.onPlayPausePreview,
                        )
                    }
                }
                content()
            }

            // Recipient details, call actions, the divider and the history all depend on a perso
            // being present.
            perso?.let {
                RecipientInfoSection(
                    imageUrl = it.recipientImageUrl,
                    recipientName = it.recipient.value,
                    title = it.title.value,
                    createdAt = it.createdAt,
                    archivedAt = it.archivedAt,
                    content = {
                        it.scheduledCall?.let {
                            // The inner it shadows the perso and refers to the scheduled call,
                            // whose time goes through formatDate(true). The cancel button below is
                            // shown on the same condition, a non-null scheduledCall.
                            Text(
                                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                                text = stringResource(R.string.call_scheduled_lbl) + " ${
                                    it.time.formatDate(
                                        true
                                    )
                                }",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        CallActionButtons(
                            showPlaceCall = showPlaceCall,
                            showScheduleCall = showScheduleCall,
                            scheduleCallText = scheduleCallText,
                            showCancelCall = perso.scheduledCall != null,
                            isEnabled = isCallEnabled,
                            onPlaceCallClick = callbacks.onPlaceCallClick,
                            onScheduleCallClick = callbacks.onScheduleCallClick,
                            onCancelScheduleClick = callbacks.onCancelScheduleClick,
                        )
                    },
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp))
                // The history comes from state, not from perso, but it still renders only inside
                // this perso block.
                CallHistorySection(callHistory = state.callsList)
            }
        }
    }
}

/**
 * Fills the whole preview box with the flattening color, which hides the image beneath, and
 * centers a rounded card in the same color at half the box width.
 */
@Composable
private fun FlatteningOverlay(
    percentage: String,
    title: String,
) {
    val bgColor = colorResource(R.color.flattening_loading)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(12.dp))
                .background(bgColor)
                .padding(dimensionResource(R.dimen.margin_large)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The animated loading GIF takes 60% of the card's width and stays square.
            GifAsyncImage(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1f),
                resId = R.drawable.loading_icon,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            // An empty percentage string leaves out both the number and its spacer, so the caller
            // can show only the title.
            if (percentage.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = percentage,
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun CallHistorySection(callHistory: List<CallHistoryDto>?) {
    // Returns before the heading, so a null or empty list shows nothing at all, not even the
    // section title.
    if (callHistory.isNullOrEmpty()) return
    // The context is read once during composition because getCallHistoryStatus is an ordinary
    // function and cannot read LocalContext itself.
    val ctx = LocalContext.current
    Text(
        text = stringResource(R.string.item_call_history_lbl),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
    // Each entry is followed by a divider, including the last one.
    callHistory.forEach { call ->
        CallHistoryItem(
            phoneNumber = call.phoneNumber,
            statusText = getCallHistoryStatus(ctx, call.status),
        )
        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Shows an avatar beside a text column holding the recipient line, the title, a created/expiry
 * line and then the caller's content, so the buttons line up with the text and not with the
 * avatar.
 */
@Composable
private fun RecipientInfoSection(
    imageUrl: String?,
    recipientName: String,
    title: String,
    createdAt: Instant,
    archivedAt: Instant,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.padding(16.dp)) {
        Row {
            // A null or empty URL falls back to a person icon. Both branches add the same 8 dp
            // spacer so the text column starts at the same place either way.
            if (imageUrl.isNullOrEmpty()) {
                // Modifier order matters: clip and background paint the 40 dp circle, then the
                // trailing padding insets the icon inside it.
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(PnpColors.backgroundSecondary)
                        .size(40.dp)
                        .padding(dimensionResource(R.dimen.padding_small)),
                    tint = PnpColors.pnpRed,
                )
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                // Loads the remote avatar with Coil using a crossfade, cropped and clipped to a 40
                // dp circle.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(imageUrl).crossfade(true).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Column {
                // The recipient name is passed as the format argument of the generic_for_lbl
                // string.
                Text(
                    text = stringResource(
                        R.string.generic_for_lbl,
                        recipientName,
                    ),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = title, style = MaterialTheme.typography.bodyMedium)
                Spacer(modifier = Modifier.height(4.dp))
                // String.format fills the placeholder in the resource string with createdAt
                // formatted by formatDate's default arguments.
                val createdOn = String.format(
                    stringResource(R.string.video_created_on_spc),
                    createdAt.formatDate(),
                )
                // The expiry text is derived from archivedAt through getExpireDateString and
                // inserted into the expire-on template the same way.
                val expireOn = String.format(
                    stringResource(R.string.mycreations_free_expireon_lbl),
                    getExpireDateString(archivedAt),
                )
                // Both dates share one line, joined by a vertical bar.
                Text(
                    text = "$createdOn | $expireOn",
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                // The caller's slot, which holds the scheduled time and the call buttons, renders
                // last inside the text column.
                content()
            }
        }
    }
}

/**
 * Up to three buttons share one row with equal weight, so each gets an equal share of the width.
 * All labels read one font size, so they shrink together and stay the same size.
 */
@Composable
private fun CallActionButtons(
    showPlaceCall: Boolean,
    showScheduleCall: Boolean,
    scheduleCallText: String,
    showCancelCall: Boolean,
    isEnabled: Boolean,
    onPlaceCallClick: () -> Unit,
    onScheduleCallClick: () -> Unit,
    onCancelScheduleClick: () -> Unit,
) {
    // The starting size comes from the theme's labelLarge style.
    val resetFontSize = MaterialTheme.typography.labelLarge.fontSize
    // Keyed on every input that changes which labels show or what they say. When any of them
    // changes, remember builds a new state reset to the full size. Hiding the schedule button, for
    // example, frees width, and fitting starts again from the full size.
    val ctaFontSize = remember(
        showPlaceCall,
        showScheduleCall,
        scheduleCallText,
        showCancelCall,
    ) { mutableStateOf(resetFontSize) }

    // Keyed on the state holder, so after a reset the callback writes to the new holder instead of
    // a discarded one.
    val onCtaFontOverflow: () -> Unit = remember(ctaFontSize) {
        {
            // Trace from 14.sp: 12.6, 11.34, 10.206, 9.185, and the next step, 8.27, is clamped to
            // 9.sp. At 9.sp this guard fails and shrinking stops.
            if (ctaFontSize.value > MIN_CTA_FONT_SIZE) {
                val shrunk =
                    ctaFontSize.value * CTA_FONT_SHRINK_FACTOR
                ctaFontSize.value =
                    if (shrunk > MIN_CTA_FONT_SIZE) shrunk else MIN_CTA_FONT_SIZE
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Place-call follows isEnabled and uses the default filled button colors.
            if (showPlaceCall) {
                Button(
                    onClick = onPlaceCallClick,
                    modifier = Modifier.weight(1f),
                    enabled = isEnabled,
                    contentPadding = CtaContentPadding,
                ) {
                    Icon(
                        imageVector = Icons.Default.Phone,
                        contentDescription = null,
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                    )
                    Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
                    CtaLabel(
                        fontSize = ctaFontSize.value,
                        onOverflow = onCtaFontOverflow,
                        text = stringResource(R.string.item_place_call_lbl),
                    )
                }
            }
            if (showScheduleCall) {
                // The schedule button is outlined: white container, text and icon in the theme's
                // primary color from the attribute, and a 1 dp light gray border.
                val primaryColor = getColorFromAttribute(R.attr.colorPrimary)
                Button(
                    onClick = onScheduleCallClick,
                    modifier = Modifier.weight(1f),
                    enabled = isEnabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = primaryColor,
                    ),
                    border = BorderStroke(
                        1.dp, colorResource(R.color.lightGray)
                    ),
                    contentPadding = CtaContentPadding,
                ) {
                    Icon(
                        imageVector = Icons.Default.AccessTimeFilled,
                        contentDescription = null,
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                    )
                    Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
                    CtaLabel(
                        fontSize = ctaFontSize.value,
                        onOverflow = onCtaFontOverflow,
                        text = scheduleCallText,
                    )
                }
            }
            // No enabled argument is passed, so cancel stays clickable even when isEnabled is
            // false.
            if (showCancelCall) {
                Button(
                    onClick = onCancelScheduleClick,
                    modifier = Modifier.weight(1f),
                    contentPadding = CtaContentPadding,
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                    )
                    Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
                    CtaLabel(
                        fontSize = ctaFontSize.value,
                        onOverflow = onCtaFontOverflow,
                        text = stringResource(R.string.general_cancel_lbl),
                    )
                }
            }
        }
    }
}

/**
 * Returns true for null, SCHEDULED, UNRECOGNIZED and every INCOMPLETE status, and false for
 * ANSWERED, COMPLETED, PREPARING and RINGING. Because the when is the expression body, every enum
 * constant must be listed, so a new status will not compile until it is placed in one group.
 */
private fun isReady(status: CallHistoryStatus?) = when (status) {
    CallHistoryStatus.INCOMPLETE_NO_ANSWER,
    CallHistoryStatus.INCOMPLETE_BUSY,
    CallHistoryStatus.SCHEDULED,
    CallHistoryStatus.UNRECOGNIZED,
    CallHistoryStatus.INCOMPLETE_REJECTED,
    CallHistoryStatus.INCOMPLETE_ERROR,
    CallHistoryStatus.INCOMPLETE_INVALID,
    null,
        -> true

    CallHistoryStatus.ANSWERED,
    CallHistoryStatus.COMPLETED,
    CallHistoryStatus.PREPARING,
    CallHistoryStatus.RINGING,
        -> false
}

/**
 * A plus sign is prepended to the phone number. SpaceBetween pushes the number to the left and the
 * status to the right.
 */
@Composable
private fun CallHistoryItem(phoneNumber: String, statusText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = "+$phoneNumber", fontWeight = FontWeight.Bold)
        Text(text = statusText, fontWeight = FontWeight.Bold)
    }
}

/**
 * The icon switches between stop and speaker based on isPlaying, while the label stays the same.
 * The bottom padding moves the centered button slightly upward in the box.
 */
@Composable
private fun PlayPreviewButton(isPlaying: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.padding(bottom = 16.dp)) {
        Icon(
            painter = painterResource(if (isPlaying) R.drawable.ic_stop else R.drawable.ic_speaker),
            contentDescription = null,
            modifier = Modifier.size(ButtonDefaults.IconSize),
        )
        Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
        Text(text = stringResource(R.string.general_preview_lbl))
    }
}

/**
 * Every menu item closes the menu before calling its callback. The edit item appears only when
 * canEdit is true, and the delete item is always offered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AudioPlayerTopBar(
    title: String,
    canEdit: Boolean,
    onNavigateUp: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Held only by remember with no key, so it survives recomposition and is reset whenever the
    // top bar leaves composition.
    var showMenu by remember { mutableStateOf(false) }
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavigateUp) {
            }
        },
        actions = {
            IconButton(onClick = { showMenu = true }) {
            }

            DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                if (canEdit) {
                    DropdownMenuItem(
                        text = { },
                        onClick = {
                            showMenu = false; onEditClick()
                        },
                    )
                }
                DropdownMenuItem(
                    text = { },
                    onClick = {
                        showMenu = false; onDeleteClick()
                    },
                )
            }
        },
    )
}

/**
 * CTA label that asks [onOverflow] to shrink the font size when the text
 * would otherwise be ellipsized. The text is only drawn while it doesn't
 * overflow, so the oversized layout pass is never shown.
 */
@Composable
private fun CtaLabel(
    text: String,
    fontSize: TextUnit,
    onOverflow: () -> Unit,
) {
    // Each label keeps its own overflow flag. The flag is recomputed on every text layout from the
    // size the label received.
    var isOverflowing by remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = Modifier.drawWithContent {
            // At the floor size, onTextLayout sets the flag to false even when the text overflows,
            // so the ellipsized text is drawn instead of left blank.
            if (!isOverflowing) drawContent()
        },
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { result ->
            // Only request a shrink when the current size is still above
            // the floor. Otherwise the text has nowhere left to go and we
            // just let it ellipsize.
            isOverflowing =
                result.hasVisualOverflow && fontSize > MIN_CTA_FONT_SIZE
            if (isOverflowing) onOverflow()
        },
    )
}

/**
 * Each preview is wrapped in PnpTheme so theme colors, typography and attributes resolve inside
 * it.
 */
@Preview(showBackground = true)
@Composable
private fun AudioPlayerScreenPreview() {
    PnpTheme { }
}

@Preview(showBackground = true)
@Composable
private fun AudioPlayerScreenFlatteningPreview() {
    PnpTheme { }
}

@Preview(showBackground = true)
@Composable
private fun AudioPlayerScreenScheduledPreview() {
    PnpTheme { }
}

@Preview(showBackground = true)
@Composable
private fun AudioPlayerScreenPlayingPreview() {
    PnpTheme {}
}

/**
 * Built positionally, so the argument order must match the CallPersoDto constructor. Creation is
 * set three days back (259,200 seconds) and one instant 30 days ahead (2,592,000 seconds). The
 * flattening status is Ready, so isFlattening should be false for it. All instants are fixed when
 * this top-level value is first initialized.
 */
internal val previewPerso = CallPersoDto(
    ProductTitle("Happy Birthday Song"),
    Instant.now().minusSeconds(3600L * 24 * 3),
    RecipientName("Emma"),
    null,
    ImageUrl("https://example.com/preview.jpg"),
    FormId(1),
    AudioUrl("https://example.com/audio.mp3"),
    null,
    "en",
    PersoDto.FlatteningStatus.Ready(AudioUrl("https://example.com/audio.mp3")),
    60L,
    Instant.now(),
    Instant.now().plusSeconds(3600L * 24 * 30),
    null,
    null,
    true,
    false,
)

/**
 * Two entries from one and two hours ago, both with incomplete statuses, so each gets a history
 * row and a divider.
 */
internal val previewCallHistory = listOf(
    CallHistoryDto(
        id = CallHistoryId(1),
        status = CallHistoryStatus.INCOMPLETE_NO_ANSWER,
        createdAt = Instant.now().minusSeconds(3600),
        phoneNumber = "1234567890"
    ),
    CallHistoryDto(
        id = CallHistoryId(2),
        status = CallHistoryStatus.INCOMPLETE_BUSY,
        createdAt = Instant.now().minusSeconds(7200),
        phoneNumber = "1234567890"
    )
)
