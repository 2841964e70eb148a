package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

@Composable
fun PlayerSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
    videoPlayerView: @Composable () -> Unit,
    mediaRouteButton: @Composable () -> Unit,
    overlay: @Composable BoxScope.() -> Unit = {}
) {
    // Children stack in declaration order, so each later overlay draws above earlier ones and
    // overlay() ends up topmost. Overlays use matchParentSize, so the player view alone sets this
    // Box's height.
    Box(modifier = Modifier.fillMaxWidth()) {
        videoPlayerView()

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 24.dp)
        ) {
            mediaRouteButton()
        }

        // Declared after the route button, so while visible it covers it and every player tap goes
        // to onPlaceCallBarrierClick.
        if (state.isPlaceCallBarrierVisible) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { callbacks.onPlaceCallBarrierClick() },
            )
        }

        // Translucent backdrop over the player region behind the end card.
        if (state.isEndCardBackgroundVisible) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color(0x1A020617)),
            )
        }

        if (state.isFlatteningVisible) {
            Box(
                modifier = Modifier
                    .matchParentSize(),
            ) {
                FlatteningOverlay(state)
            }
        }

        if (state.isEndCardVisible) {
            Box(modifier = Modifier.matchParentSize()) {
                EndCardOverlay(state, callbacks)
            }
        }

        if (state.isHotDaysVisible) {
            // Dark scrim behind the hot-days warning.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0.7f)
                    .background(Color(0xFF1E293B))
                    .clickable(enabled = false) {},
            )
            Box(modifier = Modifier.matchParentSize()) {
                HotDaysOverlay(state, callbacks)
            }
        }

        // Copied to a local so the null check smart-casts it to non-null for LockedPoster.
        val ownerLockForOverlay = state.ownerLock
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

        // Declared after the locked poster and other overlays, so this button draws above them.
        if (state.isFakePlayVisible) {
            Image(
                painter = painterResource(R.drawable.ic_play_teaser),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable { callbacks.onFakePlayClick() }
            )
        }

        overlay()
    }
}
