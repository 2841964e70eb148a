/*
 * Composables for the elf game's on-screen chrome: a close icon, a score HUD and a start button.
 * ElfGameCloseButton and ElfGameHud each read the safe drawing top inset themselves and add it to
 * their top positions, so both move down together on devices with tall system bars. The HUD reads
 * only score, bestScore and lives from ElfGameHudState and draws three rounded pills through the
 * private HudPill helper. Whether each heart is faded is decided by ElfGameEngine.isLifeLost.
 * ElfGameStartButton keeps its own press state to drive a shrink animation.
 */
package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.elfGame.ElfGameEngine

/**
 * With these sizes, three 25 dp hearts and two 8 dp gaps take 91 dp, which fits inside the 140 dp
 * lives pill.
 */
private val GIFT_ICON_SIZE = 19.dp
private val TROPHY_ICON_SIZE = 18.dp
private val HEART_ICON_SIZE = 25.dp
private val HEART_SPACING = 8.dp

/**
 * Close button overlaid on the game, with a 25 dp icon. The safe drawing top inset is
 * added so that it stays below the system bars on edge-to-edge devices.
 */
@Composable
fun ElfGameCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved here in composable scope because stringResource cannot be called inside the
    // non-composable semantics lambda below.
    val closeCd = stringResource(R.string.general_close_lbl)
    // The inset is a Dp value that is summed with CLOSE_BUTTON_TOP_PADDING. For example, a 24 dp
    // inset puts the icon 32 dp from the top.
    val statusBarHeight = WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding()
    // The modifier order matters here. Padding comes before size and clickable, so only the 25 dp
    // icon area reacts to taps and the padding around it does not.
    Icon(
        imageVector = Icons.Filled.Cancel,
        contentDescription = null,
        tint = Color.Black,
        modifier = modifier
            .padding(
                start = CLOSE_BUTTON_START_PADDING,
                top = statusBarHeight + CLOSE_BUTTON_TOP_PADDING,
            )
            .size(25.dp)
            .clickable(onClick = onClick)
            .semantics { contentDescription = closeCd },
    )
}

/**
 * In-game HUD with three blocks:
 * - score pill at top-start,
 * - best score pill just below the score,
 * - lives pill at top-end.
 *
 * All the blocks sit inside a single `Box` and are placed with absolute offsets.
 */
@Composable
fun ElfGameHud(state: ElfGameHudState, modifier: Modifier = Modifier) {
    // Measured once and added to every pill's y offset, so all three pills shift by the same
    // amount.
    val statusBarHeight = WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding()
    // Each pill is aligned to a corner and then moved with offset, which does not change the Box's
    // measured size. The score pill's x of 28 − 142/2 = −43 dp puts its center 28 dp from the
    // start edge, so part of it extends past that edge. Its y of 68 − 24 = 44 dp plus the inset
    // centers it 68 dp below the inset.
    Box(modifier = modifier) {
        // Score + gift icon pill, top-left of the game screen.
        HudPill(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(
                    x = 28.dp - 142.dp / 2,
                    y = 68.dp + statusBarHeight - 48.dp / 2,
                )
                .width(142.dp)
                .height(48.dp),
            cornerRadius = 24.dp,
            color = colorResource(R.color.pnpGreen),
        ) {
            // The icon and text are both centered and then nudged apart horizontally: the gift
            // sits 6 dp left of center and the score 32 dp right of it.
            Icon(
                imageVector = Icons.Filled.CardGiftcard,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = -6.dp)
                    .size(GIFT_ICON_SIZE),
            )
            // The text is centered on the +32 dp point, so as the score gains digits it widens
            // equally to both sides of that point.
            Text(
                text = state.score.toString(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = 32.dp),
                color = Color.White,
                fontFamily = elfGameFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = elfGameScoreFontSize,
            )
        }

        // Best score + trophy icon pill, just below the green score pill.
        HudPill(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(
                    x = 28.dp - 101.dp / 2,
                    y = statusBarHeight + 124.dp - 35.dp / 2,
                )
                .width(101.dp)
                .height(35.dp),
            cornerRadius = 35.dp / 2,
            color = colorResource(R.color.pnpBlue),
        ) {
            // The best pill's center x is also 28 dp, which lines it up with the score pill. It
            // spans y 106.5 to 141.5 dp plus the inset, leaving a 14.5 dp gap below the score
            // pill, which ends at 92 dp. A corner radius of half the height makes it a full
            // capsule.
            Icon(
                imageVector = Icons.Filled.EmojiEvents,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = -6.dp)
                    .size(TROPHY_ICON_SIZE),
            )
            // This uses a smaller offset than the score text (+24 dp) because this pill is
            // narrower.
            Text(
                text = state.bestScore.toString(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = 24.dp),
                color = Color.White,
                fontFamily = elfGameFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = elfGameBestScoreFontSize,
            )
        }

        // Lives HUD, top-right. Heart icons are drawn with a red tint that fades out for
        // lives already lost.
        HudPill(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 16.dp, y = 93.dp + statusBarHeight)
                .width(140.dp)
                .height(48.dp),
            cornerRadius = 24.dp,
            color = Color.White,
        ) {
            // Resolved once outside the loop. Lost hearts reuse the same red at 20% alpha rather
            // than a separate color.
            val heartTint = colorResource(R.color.pnpRed)
            // Unlike the left pills, this one is not centered on its offset. Its top edge sits at
            // 93 dp plus the inset, and the x of +16 dp pushes it 16 dp past the end edge.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(HEART_SPACING),
                verticalAlignment = Alignment.Top,
            ) {
                // Exactly three hearts are always drawn, whatever value state.lives holds. Only
                // their tint changes.
                for (index in 0 until 3) {
                    val isLost = ElfGameEngine.isLifeLost(index, state.lives)
                    Icon(
                        imageVector = Icons.Filled.Favorite,
                        contentDescription = null,
                        tint = if (isLost) heartTint.copy(alpha = 0.2f) else heartTint,
                        modifier = Modifier.size(HEART_ICON_SIZE),
                    )
                }
            }
        }
    }
}

/**
 * The clip is applied before the background, so the fill follows the rounded shape. The content
 * receives BoxScope, which lets the callers use align inside each pill.
 */
@Composable
private fun HudPill(
    color: Color,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(color),
        content = content,
    )
}

/**
 * "Start" pill: a white capsule with a red play glyph and the red label (localised via
 * @string/game_start_lbl). Scales down to 95% while pressed.
 */
@Composable
fun ElfGameStartButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once and shared by the glyph and the label so both use the same red.
    val red = colorResource(R.color.pnpRed)
    // Remembered so that the same source survives recomposition. Passing it to clickable below is
    // what lets collectIsPressedAsState observe presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing animates the scale down to 0.95 over 200 ms. Releasing snaps it straight back to 1
    // with no animation.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        animationSpec = if (isPressed) tween(200) else snap(),
        label = "elfGameStartButtonScale",
    )
    // Scale comes first, so the shrink is visual only and does not change the layout size. Because
    // indication is null, the scale change is the only press feedback.
    Box(
        modifier = modifier
            .scale(scale)
            .widthIn(min = 134.dp)
            .height(64.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The content is start-aligned, with 24 dp before a 16 dp glyph and an 8 dp gap before the
        // label. Since only a minimum width of 134 dp is set, a longer localized label widens the
        // capsule.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.padding(end = 16.dp, start = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = red,
                modifier = Modifier.size(16.dp),
            )
            // The label stays on a single line.
            Text(
                text = stringResource(R.string.game_start_lbl),
                color = red,
                fontFamily = elfGameFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = elfGameStartFontSize,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

/**
 * These padding values are used only by ElfGameCloseButton. The top value is added on top of the
 * safe drawing inset.
 */
private val CLOSE_BUTTON_START_PADDING = 20.dp
private val CLOSE_BUTTON_TOP_PADDING = 8.dp
