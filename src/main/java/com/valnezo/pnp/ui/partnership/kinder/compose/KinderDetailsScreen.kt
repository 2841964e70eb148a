/*
 * Renders a details screen for a personalised video: a top bar with back and overflow actions, a
 * player area with stacked overlays, recipient metadata with share and download buttons, and an
 * optional embedded widget, all below a pinned header. KinderDetailsScreen turns the view state,
 * rating state and end-card state into plain values. It then passes those values to
 * KinderDetailsContent together with slot lambdas that host Android views created by the caller.
 * User actions leave the screen only through the callback parameters. The only local state is the
 * scroll position, the chosen star count in the end overlay and the menu's open flag in the top
 * bar. Previews call KinderDetailsContent directly with placeholder slots.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import coil3.compose.AsyncImage
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.partnership.kinder.KinderDetailsViewState
import com.valnezo.pnp.ui.partnership.kinder.KinderFullXp
import com.valnezo.pnp.ui.rating.ExperienceRatingStars
import com.valnezo.pnp.ui.rating.RatingSubmitState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.widgets.GetFullXpWidget
import com.valnezo.pnp.video.VideoPlayerView

/**
 * Fill colour of the Send button on the end overlay. Its disabled form reuses it at 40% alpha, so
 * the button keeps its hue while inactive.
 */
private val PnpRed = Color(0xFFD20918)

/**
 * Muted grey used only for the creation-date line under the product title.
 */
private val SecondaryTextColor = Color(0xFF64748B)

/**
 * Public-API entry that wires the real [KinderDetailsViewState] (and its
 * side-effect outputs) into the slot-based [KinderDetailsContent] skeleton.
 * Player + cast button are passed as composable lambdas which host the
 * XML `VideoPlayerView` and `MediaRouteButton` respectively via
 * `AndroidView`. Overlays (flattening, end card) render as pure Compose.
 */
@Composable
fun KinderDetailsScreen(
    state: KinderDetailsViewState,
    isFlattening: Boolean,
    flatteningProgressLabel: String,
    endCardState: ComposeKinderEndVideoCardState,
    videoPlayerView: VideoPlayerView,
    mediaRouteButton: MediaRouteButton,
    onNavigateUp: () -> Unit,
    ratingSubmitState: RatingSubmitState,
    onReplayClick: () -> Unit,
    onSendFeedback: (Int) -> Unit,
    onShareOrDownloadClick: () -> Unit,
    onFullXpWidgetClick: () -> Unit,
    canDelete: Boolean,
    onDeleteClick: () -> Unit,
    onReportAbuseClick: () -> Unit,
) {
    // When perso is null every metadata value below is null. KinderDetailsContent then hides the
    // metadata block, since it needs recipient, title and date to all be present.
    val perso = state.perso
    val recipientName = perso?.recipient?.value
    val productTitle = perso?.title?.value
    val createdAt = perso?.createdAt?.formatDate()
    val recipientPictureUrl = perso?.recipientPicture

    // Rebuilt from the widget list on each recomposition. A null result, like null asset urls,
    // keeps the embedded widget out of the layout.
    val xp = KinderFullXp.from(state.widgetList)
    val urls = state.assetsUrl

    // Reading .value during composition ties this screen's recomposition to the end-card state, so
    // the overlay appears or disappears when that value changes.
    val isEndCardVisible = endCardState.isVisible.value
    // Rating is offered for every submit state except SUBMITTED. For example, SUBMITTING gives
    // showRating true and isSubmitting true, so the stars stay visible but Send is disabled.
    val showRating = ratingSubmitState != RatingSubmitState.SUBMITTED
    val isSubmitting = ratingSubmitState == RatingSubmitState.SUBMITTING

    // The slots run inside the player Box's scope, which is what lets the cast button call
    // align(TopEnd). Both views are created and held by the caller, and AndroidView's factory just
    // returns them, so their setup and playback stay with the caller.
    KinderDetailsContent(
        onNavigateUp = onNavigateUp,
        canDelete = canDelete,
        onDeleteClick = onDeleteClick,
        onReportAbuseClick = onReportAbuseClick,
        recipientName = recipientName,
        productTitle = productTitle,
        createdAt = createdAt,
        recipientPictureUrl = recipientPictureUrl,
        xp = xp,
        urls = urls,
        isFlattening = isFlattening,
        flatteningProgressLabel = flatteningProgressLabel,
        isEndCardVisible = isEndCardVisible,
        showRating = showRating,
        isSubmitting = isSubmitting,
        onReplayClick = onReplayClick,
        onSendFeedback = onSendFeedback,
        onShareOrDownloadClick = onShareOrDownloadClick,
        onFullXpWidgetClick = onFullXpWidgetClick,
        playerSlot = {
            AndroidView(
                factory = { videoPlayerView },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        castButtonSlot = {
            AndroidView(
                factory = { mediaRouteButton },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 24.dp),
            )
        },
    )
}

/**
 * Preview-friendly skeleton with all data + callbacks as primitives (no
 * [KinderDetailsViewState] / [ComposeKinderEndVideoCardState] dependencies,
 * no `MediaRouteButton` requirement). The slot composables let callers
 * provide whatever they need for the player area.
 */
@Composable
fun KinderDetailsContent(
    onNavigateUp: () -> Unit,
    canDelete: Boolean,
    onDeleteClick: () -> Unit,
    onReportAbuseClick: () -> Unit,
    recipientName: String?,
    productTitle: String?,
    createdAt: String?,
    recipientPictureUrl: String?,
    xp: KinderFullXp?,
    urls: AssetUrls?,
    isFlattening: Boolean,
    flatteningProgressLabel: String,
    isEndCardVisible: Boolean,
    showRating: Boolean,
    isSubmitting: Boolean,
    onReplayClick: () -> Unit,
    onSendFeedback: (Int) -> Unit,
    onShareOrDownloadClick: () -> Unit,
    onFullXpWidgetClick: () -> Unit,
    playerSlot: @Composable BoxScope.() -> Unit,
    castButtonSlot: @Composable BoxScope.() -> Unit,
) {
    // The context is needed only to resolve the product title shown in the flattening label.
    val context = LocalContext.current
    // The picture url is not part of this check, because a missing picture falls back to the
    // placeholder avatar. If any of the three texts is null, the whole metadata and button block
    // is skipped.
    val hasData = recipientName != null && productTitle != null && createdAt != null

    // The top bar and divider sit outside the scrolling column, so they stay pinned while the
    // player and details scroll beneath them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        KinderDetailsTopBar(
            title = stringResource(R.string.homepage_v2_journey_kindVideo_lbl),
            onNavigateUp = onNavigateUp,
            canDelete = canDelete,
            onDeleteClick = onDeleteClick,
            onReportAbuseClick = onReportAbuseClick,
        )

        HorizontalDivider()

        // The scroll state is created here with rememberScrollState, so this composable owns the
        // scroll position and it survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box takes its size from the player slot. Overlays use matchParentSize, so they
            // cover exactly the player area and never enlarge it. Children are drawn in order: the
            // end card sits above the flattening overlay, which sits above the cast button and the
            // player.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The slots are placed first so that every overlay added below is drawn over them.
                playerSlot()
                castButtonSlot()

                // While flattening, a tinted layer visually covers the player and the cast button.
                // The share and download buttons further down stay enabled but ignore clicks in
                // this state.
                if (isFlattening) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(colorResource(R.color.flattening_loading)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(
                            modifier = Modifier
                                .background(
                                    colorResource(R.color.player_additional_bg),
                                    RoundedCornerShape(12.dp),
                                )
                                .padding(dimensionResource(R.dimen.margin_large)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            CircularProgressIndicator(color = Color.White)
                            Spacer(Modifier.height(8.dp))
                            // The label is the processing text, a space, then the title returned
                            // for the VIDEO product type, resolved with the local context.
                            Text(
                                text = stringResource(R.string.player_processing_lbl) +
                                    " " + MyCreationFlowNavigation.getTitle(
                                    StoreProductType.VIDEO,
                                    context,
                                ),
                                color = Color.White,
                            )
                            // The progress text is optional. An empty string drops the second line
                            // instead of leaving a blank row under the spinner.
                            if (flatteningProgressLabel.isNotEmpty()) {
                                Text(text = flatteningProgressLabel, color = Color.White)
                            }
                        }
                    }
                }

                // Composed after the flattening block, so if both flags are true the end card is
                // drawn on top.
                if (isEndCardVisible) {
                    KinderEndVideoOverlay(
                        modifier = Modifier.matchParentSize(),
                        showRating = showRating,
                        isSubmitting = isSubmitting,
                        onReplayClick = onReplayClick,
                        onSendFeedback = onSendFeedback,
                    )
                }
            }

            // Recipient, title and date are guaranteed non-null inside this block only through
            // hasData. The `?: ""` fallbacks below just satisfy the nullable parameter types.
            if (hasData) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = dimensionResource(R.dimen.margin_large))
                        .padding(top = dimensionResource(R.dimen.margin_large)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An empty url is turned into null, so Coil shows the fallback drawable
                        // directly instead of attempting a request. Placeholder, error and
                        // fallback all use the same avatar, so loading, failure and absence look
                        // the same. RoundedCornerShape(50) means 50 percent per corner, which
                        // gives a circle on the 48dp square.
                        AsyncImage(
                            model = recipientPictureUrl?.takeIf { it.isNotEmpty() },
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp)
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(50)),
                            placeholder = painterResource(R.drawable.ic_avatar_placeholder),
                            error = painterResource(R.drawable.ic_avatar_placeholder),
                            fallback = painterResource(R.drawable.ic_avatar_placeholder),
                            contentScale = ContentScale.Crop,
                        )

                        Spacer(Modifier.width(dimensionResource(R.dimen.margin_large)))

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The name is put into the "for" template. Long names are cut with an
                            // ellipsis after three lines, while the title and date below are not
                            // limited.
                            Text(
                                text = stringResource(R.string.generic_for_lbl, recipientName ?: ""),
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                            )
                            Text(
                                text = productTitle ?: "",
                                modifier = Modifier.padding(top = 4.dp),
                                color = Color.Black,
                                fontSize = 14.sp,
                            )
                            // The date arrives already formatted by the caller and is inserted
                            // into the created-on template as is.
                            Text(
                                text = stringResource(R.string.video_created_on_spc, createdAt ?: ""),
                                modifier = Modifier.padding(top = 4.dp),
                                color = SecondaryTextColor,
                                fontSize = 11.sp,
                            )
                        }
                    }

                    // The buttons are pushed to the end of the row: share first, then download,
                    // separated by the mid margin.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.margin_mid)),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both buttons call the same callback, so the caller decides what share or
                        // download means. Clicks are swallowed while flattening without disabling
                        // the button, so it looks active but does nothing until flattening ends.
                        OutlinedButton(
                            onClick = { if (!isFlattening) onShareOrDownloadClick() },
                        ) {
                            Text(
                                text = stringResource(R.string.partner_share_btn_lbl),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }

                        Spacer(Modifier.width(dimensionResource(R.dimen.margin_mid)))

                        // Same guard as the share button. Keep the two in step, or the paths would
                        // behave differently during flattening.
                        OutlinedButton(
                            onClick = { if (!isFlattening) onShareOrDownloadClick() },
                        ) {
                            Text(
                                text = stringResource(R.string.download_btn_lbl),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }

            // Needs both the xp data and the asset urls. If either is missing, the widget is left
            // out entirely.
            if (xp != null && urls != null) {
                AndroidView(
                    factory = { ctx ->
                        GetFullXpWidget(ctx, null).apply {
                            // The factory runs once when the node is created, so layout params are
                            // set only then. Width fills the parent and height wraps the content,
                            // matching the modifier. The update lambda runs after creation and
                            // again when the values it reads change, repopulating the widget with
                            // the current xp and urls.
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                // The dimension is read in pixels and truncated to Int, so 16.5px
                                // becomes 16. It is applied as equal top and bottom margins, with
                                // none at the sides.
                                val m = ctx.resources
                                    .getDimension(R.dimen.margin_large)
                                    .toInt()
                                setMargins(0, m, 0, m)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { widget ->
                        widget.populate(xp, urls) { onFullXpWidgetClick() }
                    },
                )
            }
        }
    }
}

/**
 * End-video overlay with a replay button and, when [showRating] is set,
 * a star rating with a send button.
 */
@Composable
private fun KinderEndVideoOverlay(
    showRating: Boolean,
    isSubmitting: Boolean,
    onReplayClick: () -> Unit,
    onSendFeedback: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A value of 0 means no star has been chosen. rememberSaveable keeps the choice across
    // configuration changes. This overlay is composed only while the end card is visible, though,
    // so hiding the card discards the choice and the next showing starts again at 0.
    var ratingStars by rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = modifier
            .background(colorResource(R.color.blackSemiTransparent))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The white circular background keeps the replay icon visible on the dark translucent
        // backdrop.
        IconButton(
            onClick = onReplayClick,
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Color.White),
        ) {
            Icon(Icons.Filled.Replay, contentDescription = null)
        }

        // With rating hidden, the overlay shows only the replay button, centred in the player
        // area.
        if (showRating) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.conversations_rateExperience_tle),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Tapping a star stores whatever value the star row reports. The row is driven by
            // ratingStars and shows that value as its selection.
            ExperienceRatingStars(
                value = ratingStars,
                starSize = 28.dp,
                starSpacing = 12.dp,
                unselectedColor = Color.White,
                onClick = { ratingStars = it },
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Enabled only with a selection and no send in flight. For example, ratingStars 4 with
            // isSubmitting false enables it, and a tap calls onSendFeedback(4). A SUBMITTING state
            // then disables it, and SUBMITTED removes the rating section entirely.
            Button(
                onClick = { onSendFeedback(ratingStars) },
                enabled = ratingStars > 0 && !isSubmitting,
                colors = ButtonDefaults.buttonColors(
                    containerColor = PnpRed,
                    contentColor = Color.White,
                    disabledContainerColor = PnpRed.copy(alpha = 0.4f),
                    disabledContentColor = Color.White.copy(alpha = 0.6f),
                ),
            ) {
                Text(text = stringResource(R.string.Send_lbl))
            }
        }
    }
}

@Composable
private fun KinderDetailsTopBar(
    title: String,
    onNavigateUp: () -> Unit,
    canDelete: Boolean,
    onDeleteClick: () -> Unit,
    onReportAbuseClick: () -> Unit,
) {
    // Plain remember rather than rememberSaveable, so the menu comes back closed after a
    // configuration change.
    var menuExpanded by remember { mutableStateOf(false) }

    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onNavigateUp) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            Box(contentAlignment = Alignment.TopStart) {
                // The Box anchors the DropdownMenu to the overflow icon, so the menu opens next to
                // it.
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                ) {
                    // Disabled rather than hidden when canDelete is false, so the menu always
                    // lists both items. Each item closes the menu before invoking its callback, so
                    // whatever the callback opens does not appear over a still-expanded menu.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete_btn_lbl)) },
                        onClick = {
                            menuExpanded = false
                            onDeleteClick()
                        },
                        enabled = canDelete,
                    )
                    // Report abuse stays enabled whatever canDelete is.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.report_abuse_lbl)) },
                        onClick = {
                            menuExpanded = false
                            onReportAbuseClick()
                        },
                    )
                }
            }
        },
    )
}

/**
 * The fixed 220dp height gives the preview player Box a real size, so the matchParentSize overlays
 * in the previews have an area to fill.
 */
@Composable
private fun PreviewPlayerPlaceholder(scope: BoxScope) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "Video player", color = Color.White)
    }
}

/**
 * align is only reachable inside BoxScope, which is why the scope is taken as a parameter and
 * entered with with(scope). Draws a small grey square at the same corner and end padding as the
 * real cast slot, plus a top offset.
 */
@Composable
private fun PreviewCastPlaceholder(scope: BoxScope) {
    with(scope) {
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 24.dp)
                .size(32.dp)
                .background(Color.DarkGray, RoundedCornerShape(4.dp)),
        )
    }
}

/**
 * The three previews differ only in isFlattening, the progress label and isEndCardVisible. xp and
 * urls are null in each, so the embedded widget never shows in previews.
 */
@Preview(showBackground = true, heightDp = 700, name = "Ready - with metadata")
@Composable
private fun KinderDetailsScreenReadyPreview() {
    PnpTheme {
        KinderDetailsContent(
            onNavigateUp = {},
            canDelete = true,
            onDeleteClick = {},
            onReportAbuseClick = {},
            recipientName = "Mila",
            productTitle = "Elfe de Noël",
            createdAt = "15/07/2023",
            recipientPictureUrl = null,
            xp = null,
            urls = null,
            isFlattening = false,
            flatteningProgressLabel = "",
            isEndCardVisible = false,
            showRating = true,
            isSubmitting = false,
            onReplayClick = {},
            onSendFeedback = {},
            onShareOrDownloadClick = {},
            onFullXpWidgetClick = {},
            playerSlot = { PreviewPlayerPlaceholder(this) },
            castButtonSlot = { PreviewCastPlaceholder(this) },
        )
    }
}

/**
 * Flattening is on with a non-empty progress label, so both text lines of the overlay render over
 * the player.
 */
@Preview(showBackground = true, heightDp = 700, name = "Flattening in progress")
@Composable
private fun KinderDetailsScreenFlatteningPreview() {
    PnpTheme {
        KinderDetailsContent(
            onNavigateUp = {},
            canDelete = true,
            onDeleteClick = {},
            onReportAbuseClick = {},
            recipientName = "Mila",
            productTitle = "Elfe de Noël",
            createdAt = "15/07/2023",
            recipientPictureUrl = null,
            xp = null,
            urls = null,
            isFlattening = true,
            flatteningProgressLabel = "45%",
            isEndCardVisible = false,
            showRating = true,
            isSubmitting = false,
            onReplayClick = {},
            onSendFeedback = {},
            onShareOrDownloadClick = {},
            onFullXpWidgetClick = {},
            playerSlot = { PreviewPlayerPlaceholder(this) },
            castButtonSlot = { PreviewCastPlaceholder(this) },
        )
    }
}

/**
 * The end card is visible with rating shown and no send in progress, so the stars appear and Send
 * starts disabled at zero stars.
 */
@Preview(showBackground = true, heightDp = 700, name = "End card visible")
@Composable
private fun KinderDetailsScreenEndCardPreview() {
    PnpTheme {
        KinderDetailsContent(
            onNavigateUp = {},
            canDelete = true,
            onDeleteClick = {},
            onReportAbuseClick = {},
            recipientName = "Mila",
            productTitle = "Elfe de Noël",
            createdAt = "15/07/2023",
            recipientPictureUrl = null,
            xp = null,
            urls = null,
            isFlattening = false,
            flatteningProgressLabel = "",
            isEndCardVisible = true,
            showRating = true,
            isSubmitting = false,
            onReplayClick = {},
            onSendFeedback = {},
            onShareOrDownloadClick = {},
            onFullXpWidgetClick = {},
            playerSlot = { PreviewPlayerPlaceholder(this) },
            castButtonSlot = { PreviewCastPlaceholder(this) },
        )
    }
}
