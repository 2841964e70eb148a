package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

/**
 * This screen is stateless. It renders from state and reports every action through callbacks,
 * while the caller supplies the player, cast button and widget slots.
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
        // Only this inner column scrolls. The top bar sits outside it, so it stays fixed while the
        // sections below scroll.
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
            // Metadata is hidden while the premium block shows. The other sections follow only
            // their own flags, so they can still appear.
            if (!state.isPremiumBlockedVisible) {
                MetadataSection(
                    state = state,
                    callbacks = callbacks,
                )
            }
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
            // The widget slot is always rendered, with no flag of its own. It sits between the
            // kids corner and the multi-device info, matching the on-screen order.
            widgetContent()
            if (state.isMultiDeviceInfoVisible) {
                MultiDeviceInfoSection(
                    state = state,
                )
            }
        }
    }
}

@Composable
fun OnVideoButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    // The semi-transparent fill keeps the white text readable over video frames.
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
        // Both iconRes and icon may be passed. Each one given is drawn with its own 8dp gap before
        // the text. With neither, only the text shows.
        iconRes?.let {
            // The image is decorative, since the button text carries the label. Tinting it white
            // matches the button's content color.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            Spacer(Modifier.width(8.dp))
        }
        icon?.let {
            // Icon takes its color from the button's white content color, so it needs no tint.
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text)
    }
}
