/*
 * Builds the video player screen in Jetpack Compose from a VideoPlayerUiState and a
 * VideoPlayerCallbacks object. The state decides which sections and overlays appear, and every
 * user action goes straight to a callback, with no local state changed here. VideoPlayerScreen
 * puts a fixed top bar above a scrolling column. The first item in that column is PlayerSection, a
 * Box that layers the caller's player view under flattening, end-card, hot-days, locked and teaser
 * overlays. The end card and ShareSection each pair a share button with a ShareAudienceMenu, and
 * state.shareMenuSurface decides which of those menus is open.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import com.valnezo.pnp.ui.views.compose.GifAsyncImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.graphics.ColorFilter
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import androidx.compose.ui.unit.Dp
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.ui.views.compose.LockBadge
import com.valnezo.pnp.ui.views.compose.LockedThumbnail
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.graphics.vector.ImageVector

// End-card overlay: optional blur backdrop, the upgrade and replay actions and the share section.
@Composable
fun EndCardOverlay(
  state: VideoPlayerUiState,
  callbacks: VideoPlayerCallbacks,
) {
  // The Box fills the overlay area and centres its children. The backdrop is declared first, so
  // the Column draws on top of it.
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    // The backdrop is a plain full-size fill in the flattening_loading colour. matchParentSize
    // lets it cover the Box without adding to the Box's measured size.
    if (state.isEndCardBlurVisible) {
      Box(
        modifier = Modifier
          .matchParentSize()
          .background(colorResource(id = R.color.flattening_loading))
      )
    }
    // Arrangement.Center centres the whole stack, including the trailing 24dp Spacer, so the
    // visible items sit 12dp above the true centre.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The title and message appear only together with the upgrade button, because the same flag
      // gates the button in the row below.
      if (state.isUpgradeGroupVisible) {
        Text(
          text = stringResource(R.string.player_upsellPostWatchOverlay_tle),
          color = Color.White,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          modifier = Modifier.fillMaxWidth()
        )
        Text(
          text = stringResource(R.string.player_upsellPostWatchOverlay_lbl),
          color = Color.White,
          fontSize = 18.sp,
          textAlign = TextAlign.Center,
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.margin_mid))
        )
      }

      // Both buttons share one centred row. When both are shown, their paddings mirror each other:
      // margin_button_horizontal on the outer side and margin_mid on the inner side. The gap
      // between them is therefore twice margin_mid.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
      ) {
        if (state.isUpgradeGroupVisible) {
          Button(
            onClick = callbacks.onUpgradeClick,
            modifier = Modifier.padding(
              start = dimensionResource(id = R.dimen.margin_button_horizontal),
              end = dimensionResource(id = R.dimen.margin_mid)
            )
          ) { Text(text = stringResource(R.string.player_upsellPostWatchOverlay_btn)) }
        }

        // The replay button is gated by its own flag, so it can appear without the upgrade group.
        // It then sits alone in the centre of the row.
        if (state.isReplayVisible) {
          OnVideoButton(
            modifier = Modifier.padding(
              start = dimensionResource(id = R.dimen.margin_mid),
              end = dimensionResource(id = R.dimen.margin_button_horizontal)
            ),
            label = stringResource(R.string.player_replay_lbl),
            iconRes = R.drawable.ic_play,
            onClick = callbacks.onReplayClick
          )
        }
      }

      // The share button also requires replay. If isShareSectionVisible is true but
      // isReplayVisible is false, no share button is drawn on the end card.
      if (state.isReplayVisible && state.isShareSectionVisible) {
        Box(
          modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_mid)),
          contentAlignment = Alignment.TopStart
        ) {
          // Clicking tags the share with the END_OVERLAY surface, so the caller can tell this
          // button apart from the one in ShareSection.
          OnVideoButton(
            label = stringResource(R.string.general_share_lbl),
            icon = Icons.Default.Share,
            onClick = { callbacks.onShareClick(AnalyticsFacade.ShareSurface.END_OVERLAY) }
          )
          // The menu sits in the same Box as the button, so the dropdown is positioned against
          // that Box. It opens only while state.shareMenuSurface equals END_OVERLAY.
          ShareAudienceMenu(state, callbacks, AnalyticsFacade.ShareSurface.END_OVERLAY)
        }
      }

      Spacer(modifier = Modifier.height(24.dp))
    }
  }
}

// Draws the loading and rendering overlay for a video's flattening state.
@Composable
fun FlatteningOverlay(state: VideoPlayerUiState) {
    // A full-size tinted layer that covers whatever lies under it in PlayerSection's Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.flattening_loading)),
        contentAlignment = Alignment.Center
    ) {
        // The clip comes before the background, so the fill of this inner card follows the 12dp
        // rounded corners.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(12.dp))
                .background(color = colorResource(id = R.color.flattening_loading)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_large),
                    end = dimensionResource(id = R.dimen.margin_large),
                    top = dimensionResource(id = R.dimen.margin_small),
                    bottom = dimensionResource(id = R.dimen.margin_small)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The width is 30% of the largest width the Column offers, and aspectRatio(1f)
                // makes the animation square. For example, 300dp of available width gives a 90 by
                // 90dp image.
                GifAsyncImage(
                    Modifier
                        .fillMaxWidth(fraction = 0.3f)
                        .aspectRatio(1f),
                    R.drawable.loading_icon
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                Text(
                    text = state.magicInTheMakingText,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
                // The estimate line needs a non-empty string and ffmpegInProgress that is not
                // true. Both false and null count as not in progress, so either one shows the
                // line.
                if (state.flatteningTimeEstimate.isNotEmpty() && state.ffmpegInProgress != true) {
                    Text(
                        text = state.flatteningTimeEstimate,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
                // Only an explicit true shows the percent line. When renderPercentText returns
                // null, the fixed "Preparing…" text is shown instead.
                if (state.ffmpegInProgress == true) {
                    val percentText = renderPercentText(state) ?: "Preparing\u2026"
                    Text(
                        text = percentText,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
                // The server-render note follows the same rule as the estimate. It shows only
                // while ffmpegInProgress is false or null, so a running render hides it.
                if (state.isServerRenderFallback && state.ffmpegInProgress != true) {
                    Text(
                        text = stringResource(id = R.string.call_flatteningStatus_serverRender_lbl),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
                // The details block appears only when renderProgress is non-null. heightIn and
                // widthIn cap it at 192 by 288dp before verticalScroll is applied, so long details
                // scroll inside that window instead of growing the card.
                state.renderProgress?.let { progress ->
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                    RenderProgressDetails(
                        progress,
                        Modifier
                            .heightIn(max = 192.dp)
                            .widthIn(max = 288.dp)
                            .verticalScroll(rememberScrollState())
                    )
                }
            }
        }
    }
}

/**
 * Stacks the player view and its overlays in one Box. Children declared later draw above earlier
 * ones and receive touches first, so the order of the blocks below is the layering order. Each
 * flag is checked on its own, so several overlays can be visible at the same time.
 */
@Composable
fun PlayerSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
    videoPlayerView: @Composable () -> Unit,
    mediaRouteButton: @Composable () -> Unit,
    overlay: @Composable BoxScope.() -> Unit = {}
) {
    // The Box has fillMaxWidth but no height. matchParentSize children take the Box's size without
    // setting it, so the height comes from the player view and from children that do not use
    // matchParentSize, such as the locked poster.
    Box(modifier = Modifier.fillMaxWidth()) {
        videoPlayerView()

        // Pins the media route button to the top end corner, 24dp in from the end edge, above the
        // player view.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 24.dp)
        ) {
            mediaRouteButton()
        }

        // A full-area clickable layer over the player view and the media route button. While it is
        // visible, taps anywhere on the area reach onPlaceCallBarrierClick instead of those views.
        if (state.isPlaceCallBarrierVisible) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { callbacks.onPlaceCallBarrierClick() },
            )
        }

        // Translucent backdrop over the player region behind the end card.
        if (state.isEndCardBackgroundVisible) {
            // Declared after the barrier, so it draws above the barrier. It has no click handling
            // of its own.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color(0x1A020617)),
            )
        }

        // The flattening overlay sits below the end-card and hot-days layers, so those cover it
        // when their flags are also set.
        if (state.isFlatteningVisible) {
            Box(
                modifier = Modifier
                    .matchParentSize(),
            ) {
                FlatteningOverlay(state)
            }
        }

        // The end card gets the same state and callbacks, and it draws above the flattening
        // overlay.
        if (state.isEndCardVisible) {
            Box(modifier = Modifier.matchParentSize()) {
                EndCardOverlay(state, callbacks)
            }
        }

        // The scrim applies alpha(0.7f) to its whole layer, so the opaque slate colour ends up
        // drawn at 70% opacity.
        if (state.isHotDaysVisible) {
            // Dark scrim behind the hot-days warning.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0.7f)
                    .background(Color(0xFF1E293B))
                    .clickable(enabled = false) {},
            )
            // The hot-days overlay is declared after the scrim, so it draws on top of it.
            Box(modifier = Modifier.matchParentSize()) {
                HotDaysOverlay(state, callbacks)
            }
        }

        // Reads ownerLock once into a local, so the null check and the argument passed to
        // LockedPoster use the same value.
        val ownerLockForOverlay = state.ownerLock
        // The poster needs both the flag and a non-null lock. If the flag is set but the lock is
        // null, nothing is drawn here, yet VideoPlayerScreen still hides MetadataSection based on
        // the flag alone.
        if (state.isPremiumBlockedVisible && ownerLockForOverlay != null) {
            LockedPoster(
                ownerLockForOverlay,
                state.perso?.preview?.value,
                if (state.isPassPurchaseOffered) {
                    callbacks.onPremiumBlockedCtaClick
                } else {
                    null
                },
                Modifier.fillMaxWidth(),
            )
        }

        // A centred teaser play image that draws above every earlier layer. Tapping it calls
        // onFakePlayClick.
        if (state.isFakePlayVisible) {
            Image(
                painter = painterResource(R.drawable.ic_play_teaser),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable { callbacks.onFakePlayClick() }
            )
        }

        // The caller's overlay is declared last, so it draws above all the built-in layers.
        overlay()
    }
}

/**
 * A primary share button for the PLAYER surface, with its own menu. It opens only while
 * state.shareMenuSurface is PLAYER, so it cannot be open at the same time as the end-card menu.
 */
@Composable
private fun ShareSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    Box(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_mid)),
    ) {
        PrimaryButton(
            model = null,
            text = stringResource(R.string.general_share_lbl),
            onClick = { callbacks.onShareClick(AnalyticsFacade.ShareSurface.PLAYER) },
            isLoading = false,
            icon = Icons.Default.Share,
        )
        // The menu shares the Box with the button, so the dropdown is positioned against the
        // button's area.
        ShareAudienceMenu(state, callbacks, AnalyticsFacade.ShareSurface.PLAYER)
    }
}

/**
 * The kids corner block: a divider, then a row holding a round icon badge and a text column with a
 * title, a switch, a description and an optional link.
 */
@Suppress("UnusedBoxWithConstraintsScope", "CyclomaticComplexMethod")
@Composable
fun KidsCornerSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.margin_mid),
                    bottom = dimensionResource(id = R.dimen.margin_mid),
                ),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_large),
                        top = dimensionResource(id = R.dimen.margin_large),
                    ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon badge is 12% of the row's width and square. For example, a 320dp row gives
            // a 38.4dp circle.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(.12f)
                        .aspectRatio(1f)
                        .background(
                            color = colorResource(id = R.color.player_layout_icons_bg_color),
                            shape = CircleShape,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_kids_corner_stroke),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.player_layout_icons_color)),
                )
            }

            // weight(1f) gives the text column all the width left after the badge and its padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = dimensionResource(id = R.dimen.margin_large),
                            end = dimensionResource(id = R.dimen.margin_button_horizontal),
                        ),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) on the title takes the spare width, which pushes the switch to
                    // the end of the row.
                    Text(
                        text = stringResource(id = R.string.player_kidsCorner_tle),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier =
                            Modifier
                                .weight(1f),
                    )
                    // The switch is controlled. Its checked value comes from state, and a tap only
                    // calls onKidsCornerSwitchChanged, so the switch stays unchanged on screen
                    // until the caller updates isKidsCornerSwitchChecked.
                    Switch(
                        checked = state.isKidsCornerSwitchChecked,
                        onCheckedChange = callbacks.onKidsCornerSwitchChanged,
                        modifier =
                            Modifier.padding(
                                end = dimensionResource(id = R.dimen.margin_large),
                            ),
                        colors =
                            SwitchDefaults.colors(
                                checkedTrackColor = colorResource(R.color.pnpRed),
                            ),
                    )
                }
                Text(
                    text = stringResource(id = R.string.player_kidsCorner_lbl),
                    color = Color.Black,
                    fontSize = 16.sp,
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(id = R.dimen.padding_medium)),
                )

                // The link is a clickable Text in the brand red, not a button. It appears only
                // while isGoToKidsCornerVisible is set.
                if (state.isGoToKidsCornerVisible) {
                    Text(
                        text = stringResource(id = com.valnezo.pnp.R.string.my_creations_kids_corner_btn),
                        color = colorResource(R.color.pnpRed),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier =
                            Modifier
                                .padding(top = dimensionResource(id = R.dimen.margin_small))
                                .clickable { callbacks.onGoToKidsCornerClick() },
                    )
                }
            }
        }
    }
}

// Locked poster: dimmed thumbnail, lock badge, caption and, when an action is given,
// a button whose label depends on the kind of lock.
@Composable
private fun LockedPosterContent(
    lock: OwnerLock,
    thumbnailUrl: String?,
    onActionClick: (() -> Unit)?,
    posterHeight: Dp
) {
    // heightIn(min = posterHeight) sets only a floor, so taller content still grows the Box. The
    // whole poster becomes clickable only when an action is given. Otherwise then() adds an empty
    // Modifier.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = posterHeight)
            .then(
                if (onActionClick != null) Modifier.clickable(onClick = onActionClick) else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // The thumbnail matches the Box size, so it stretches behind the column at half-strength
        // overlay. Its own badge is turned off because LockBadge is drawn in the column below.
        LockedThumbnail(
            imageUrl = thumbnailUrl,
            modifier = Modifier.matchParentSize(),
            overlayAlpha = 0.5f,
            cornerRadius = 12.dp,
            showBadge = false
        )

        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LockBadge(size = 48.dp)

            // The caption follows the same null check as the button. With an action it shows the
            // post-watch text; without one it shows the archived title.
            Text(
                text = if (onActionClick != null) {
                    stringResource(R.string.player_playerPostWatchOverlay_lbl)
                } else {
                    stringResource(R.string.passRequired_archived_tle)
                },
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_mid),
                    vertical = dimensionResource(R.dimen.margin_small)
                ),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // Without an action no button is drawn, and the poster has no tappable part at all.
            if (onActionClick != null) {
                Button(onClick = onActionClick) {
                    Text(
                        text = stringResource(
                            when (lock) {
                                OwnerLock.PASS_EXPIRED -> R.string.passRequired_renew_btn
                                OwnerLock.ARCHIVED -> R.string.upsell_magic_pass_lbl
                            }
                        ),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

// Action row shown under the player: a round icon badge next to a title, an optional
// subtitle, an optional button and any extra content.
@Composable
private fun PlayerActionRow(
    iconRes: Int,
    title: String,
    subtitle: String? = null,
    buttonText: String,
    buttonIconRes: Int? = null,
    buttonEnabled: Boolean = true,
    hideButton: Boolean = false,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // A divider, then a row with the icon badge and a text column. The row is indented by
    // margin_large at the start and top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.margin_mid)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_large),
                    top = dimensionResource(id = R.dimen.margin_large),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This is the same round 12% badge as in the kids corner, but the icon inside has a
            // fixed 12dp padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.12f)
                    .aspectRatio(1f)
                    .background(
                        colorResource(id = R.color.player_layout_icons_bg_color),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.player_layout_icons_color)),
                    modifier = Modifier
                        .padding(12.dp)
                )
            }
            // This column has no weight, so it takes the width of its content, limited to whatever
            // space is left beside the badge.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_large),
                    end = dimensionResource(id = R.dimen.margin_button_horizontal)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A null subtitle draws nothing, so no gap is left under the title.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_medium)),
                        color = Color.Black,
                        fontSize = 16.sp,
                    )
                }
                // hideButton removes the button entirely. Otherwise buttonEnabled, the optional
                // icon and onClick are passed to PlayerButton unchanged.
                if (!hideButton) {
                    PlayerButton(
                        Modifier.padding(top = dimensionResource(id = R.dimen.padding_medium)),
                        buttonText,
                        buttonIconRes,
                        buttonEnabled,
                        onClick
                    )
                }
                // Extra content is placed after the button, inside the same text column.
                content()
            }
        }
    }
}

/**
 * A dropdown of share audiences for one surface. It is expanded exactly when
 * state.shareMenuSurface equals surface. Because the expanded value is not held here, a dismiss
 * only calls onShareMenuDismiss, and the menu stays open until the caller changes
 * shareMenuSurface.
 */
@Composable
private fun ShareAudienceMenu(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
    surface: AnalyticsFacade.ShareSurface,
) {
    // The context is read in composable scope and handed to ShareAudienceMenuContent.
    val context = LocalContext.current
    DropdownMenu(
        expanded = state.shareMenuSurface == surface,
        onDismissRequest = callbacks.onShareMenuDismiss,
    ) {
        ShareAudienceMenuContent(state, callbacks, context)
    }
}

/**
 * Builds the whole screen: a top bar, then a scrolling column with the player, optional sections
 * in a fixed order, and the caller's widget slot.
 */
@Composable
fun VideoPlayerScreen(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
    videoPlayerView: @Composable () -> Unit,
    mediaRouteButton: @Composable () -> Unit,
    widgetContent: @Composable () -> Unit,
    playerOverlay: @Composable BoxScope.() -> Unit = {},
) {
    // A white full-screen column. The top bar sits outside the scrolling column, so it stays in
    // place while the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VideoPlayerTopBar(
            state.storeProductTypeTitle,
            state.isMenuEditVisible,
            state.isMenuReactionRecorderVisible,
            callbacks.onNavigateUp,
            callbacks.onEditMenuClick,
            callbacks.onReactionRecorderMenuClick,
            callbacks.onDeleteMenuClick,
        )
        // Everything below the top bar scrolls together, including the player section.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            PlayerSection(
                state,
                callbacks,
                videoPlayerView,
                mediaRouteButton,
                playerOverlay,
            )
            // Metadata is hidden whenever isPremiumBlockedVisible is set, even when PlayerSection
            // draws no locked poster because ownerLock is null.
            if (!state.isPremiumBlockedVisible) {
                MetadataSection(
                    state = state,
                    callbacks = callbacks,
                )
            }
            // Each optional section below depends on its own flag and is passed only the callbacks
            // or state it uses.
            if (state.isCastSectionVisible) {
                CastSection(
                    onCastClick = callbacks.onCastClick,
                )
            }
            if (state.isPdfSectionVisible) {
                PdfSection(
                    onPdfDownloadClick = callbacks.onPdfDownloadClick,
                )
            }
            if (state.isGiftTagSectionVisible) {
                GiftTagSection(
                    onGiftTagDownloadClick = callbacks.onGiftTagDownloadClick,
                )
            }
            if (state.isDownloadSectionVisible) {
                DownloadSection(
                    state = state,
                    callbacks = callbacks,
                )
            }
            if (state.isReactionRecorderVisible) {
                ReactionRecorderSection(
                    state = state,
                    callbacks = callbacks,
                )
            }
            if (state.isKidsCornerVisible) {
                KidsCornerSection(
                    state = state,
                    callbacks = callbacks,
                )
            }
            // The caller's widget slot always renders, between the kids corner and the
            // multi-device info.
            widgetContent()
            if (state.isMultiDeviceInfoVisible) {
                MultiDeviceInfoSection(
                    state = state,
                )
            }
        }
    }
}

/**
 * An outlined button for use over video. It has a semi-transparent container, white content, and a
 * 1dp white border at 94% alpha.
 */
@Composable
fun OnVideoButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    val overlayColor = colorResource(R.color.blackSemiTransparent)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = overlayColor,
            contentColor = Color.White,
        ),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.94f)),
    ) {
        // A resource icon is tinted white, drawn at 20dp, and followed by an 8dp gap before the
        // text.
        iconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            Spacer(Modifier.width(8.dp))
        }
        // A vector icon takes its colour from the button's white content colour. If both icon
        // kinds are given, both are drawn, with the resource icon first.
        icon?.let {
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text)
    }
}
