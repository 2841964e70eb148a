/*
 * Renders a full-width, rounded banner whose content is chosen by the sealed TopBannerState: a
 * welcome variant or an error variant, each drawn as an icon badge followed by white text.
 * Vertical drags accumulate into an offset, and once the upward total passes a pixel threshold the
 * caller's onDismiss runs. The welcome and error content functions extend RowScope so their text
 * can take the row's remaining width after the badge.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.TopBannerState
import com.valnezo.pnp.ui.themes.LocalPnpExtendedColors

/**
 * Upward drag distance in raw pixels, not dp, that triggers dismissal, so the physical distance
 * varies with screen density.
 */
private const val SWIPE_DISMISS_THRESHOLD_PX = 120f

/**
 * Applied before the background, so it acts as a transparent margin around the colored shape.
 */
private val BANNER_OUTER_MARGIN   = 16.dp
/**
 * Used both inside the banner shell and as the gap between the badge and the text.
 */
private val BANNER_INNER_PADDING  = 16.dp
private val BANNER_CORNER_RADIUS  = 8.dp
private val ICON_BADGE_SIZE       = 32.dp
private val ICON_BADGE_PADDING    = 4.dp

/**
 * Top banner showing a welcome or an error message.
 *
 * - **Welcome** – check icon on a decoration-colored badge, sign-up or "welcome back [name]" text.
 * - **Error**   – close icon on a primary-colored badge, the error text or a link-expired message.
 *
 * Swipe **up** to dismiss (calls [onDismiss]).
 */
@Composable
fun TopBanner(
    state: TopBannerState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The error variant uses the theme's primary color for its badge, while the banner background
    // always uses highlight.
    val highlight = LocalPnpExtendedColors.current.highlight
    val decoration = LocalPnpExtendedColors.current.decoration
    val error = MaterialTheme.colorScheme.primary

    // ── Swipe-to-dismiss ──────────────────────────────────────────────────
    var swipeOffsetPx = 0f
    // Upward drags give negative deltas, so the running sum falls. For example, deltas of -50, -50
    // and -30 total -130, which is below -120, so the banner is dismissed.
    val draggableState = rememberDraggableState { delta ->
        swipeOffsetPx += delta
        if (swipeOffsetPx < -SWIPE_DISMISS_THRESHOLD_PX) {
            onDismiss()
            // Resetting here keeps one continuous drag from firing onDismiss again on every later
            // delta.
            swipeOffsetPx = 0f
        }
    }

    // ── Banner shell ──────────────────────────────────────────────────────
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(BANNER_OUTER_MARGIN)
            .background(highlight, RoundedCornerShape(BANNER_CORNER_RADIUS))
            .padding(BANNER_INNER_PADDING)
            .clarityMask()
            .draggable(
                state = draggableState,
                orientation = Orientation.Vertical,
                onDragStopped = { swipeOffsetPx = 0f }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only two states are handled, so adding a TopBannerState subtype makes this when
        // non-exhaustive and forces a new branch.
        when (state) {
            is TopBannerState.Welcome -> WelcomeContent(state, decoration)
            is TopBannerState.Error -> ErrorContent(state, error)
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Icon badge
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun IconBadge(
    painter: Painter,
    backgroundColor: Color,
    tint: Color?
) {
    // The end padding comes first, so it sits outside the circle, and the badge padding inside it
    // shrinks the icon within the 32 dp circle.
    Box(
        modifier = Modifier
            .padding(end = BANNER_INNER_PADDING)
            .size(ICON_BADGE_SIZE)
            .background(backgroundColor, CircleShape)
            .padding(ICON_BADGE_PADDING),
        contentAlignment = Alignment.Center
    ) {
        // A null tint becomes Color.Unspecified, so the painter's own colors are drawn without a
        // tint.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = tint ?: Color.Unspecified
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Content variants
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun RowScope.WelcomeContent(welcome: TopBannerState.Welcome, backgroundColor: Color) {
    // check_no_bg drawn on the badge circle with white tint
    IconBadge(painterResource(R.drawable.ic_check_no_bg), backgroundColor, Color.White)

    // New users see only the congratulation string and the name is not shown. Returning users see
    // the welcome-back string, a space, and then welcome.name.
    val text = if (welcome.isNewUser) {
        "${stringResource(R.string.authentication_congratulationSignedUp_lbl)}"
    } else {
        "${stringResource(R.string.authentication_welcomeBack_lbl)} ${welcome.name}"
    }
    // weight(1f) gives the text the width left after the badge, so long text wraps instead of
    // pushing the row wider.
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = Color.White,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun RowScope.ErrorContent(error: TopBannerState.Error, backgroundColor: Color) {
    // ic_close on primary circle, no explicit tint
    IconBadge(painterResource(R.drawable.ic_close), backgroundColor, null)

    // A null error text falls back to the link-expired message.
    val text = error.text ?: stringResource(R.string.authentication_linkExpired_lbl)
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = Color.White,
        style = MaterialTheme.typography.bodySmall
    )
}
