/*
 * Builds three player-screen sections in Jetpack Compose: a download row, a reaction-recorder row
 * and a locked poster. The two rows read their labels, button settings and visibility flags from
 * VideoPlayerUiState and pass them into the shared PlayerActionRow, while button taps go straight
 * to the matching lambda in VideoPlayerCallbacks. The download row also adds a "preparing" spinner
 * and a download progress bar below the row. LockedPoster measures the width it is given and
 * passes a matching poster height to LockedPosterContent.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.OwnerLock

/**
 * All text, the button icon and the enabled and invisible flags come ready-made from state, so
 * this function makes no download decisions itself; it only places them and wires the click to
 * callbacks.onDownloadClick.
 */
@Composable
fun DownloadSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks
) {
    PlayerActionRow(
        iconRes = R.drawable.ic_download_stroke,
        epithet = state.downloadLayoutTitle,
        title = state.downloadLayoutDescription,
        ctaText = state.downloadButtonText,
        ctaIconRes = state.downloadButtonIconRes,
        ctaEnabled = state.isDownloadButtonEnabled,
        ctaInvisible = state.isDownloadButtonInvisible,
        onCtaClick = callbacks.onDownloadClick,
        extraContent = {
            if (state.isFlatteningProgressVisible) {
                // The spinner and the progress block are checked separately, so when both flags
                // are true both appear, spinner first, in the order they are written in
                // extraContent.
                Row(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_medium)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = colorResource(id = R.color.pnpRed),
                        strokeWidth = 2.dp,
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_small)))
                    Text(
                        text = stringResource(id = R.string.download_preparing_lbl),
                        color = colorResource(id = R.color.pnpRed),
                    )
                }
            }
            if (state.isDownloadProgressVisible) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.general_downloading_lbl),
                        color = colorResource(id = R.color.pnpRed),
                        textAlign = TextAlign.Center
                    )
                    // downloadProgress is treated as a percentage and divided by 100 to get the
                    // filled fraction: a value of 45 fills 0.45 of the bar. The bar is clipped to
                    // rounded ends by the 20dp corner shape.
                    LinearProgressIndicator(
                        progress = { state.downloadProgress / 100f },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                            .clip(RoundedCornerShape(20.dp)),
                        color = colorResource(id = R.color.pnpRed),
                        trackColor = colorResource(id = R.color.lightGray),
                    )
                    // The text is shown exactly as state supplies it; any formatting of the
                    // percentage happens before it reaches this composable.
                    Text(
                        text = state.downloadProgressText,
                        color = colorResource(id = R.color.pnpRed),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}

/**
 * The epithet and title are fixed string resources, and only the button comes from state.
 * ctaInvisible is not passed, so PlayerActionRow's default for it applies here.
 */
@Composable
fun ReactionRecorderSection(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks
) {
    PlayerActionRow(
        iconRes = R.drawable.ic_player_reaction_recorder,
        epithet = stringResource(id = R.string.player_reactionRecorder_tle),
        title = stringResource(id = R.string.player_reactionRecorder_lbl),
        ctaText = state.reactionRecorderButtonText,
        ctaIconRes = state.reactionRecorderButtonIconRes,
        ctaEnabled = state.isReactionRecorderButtonEnabled,
        onCtaClick = callbacks.onReactionRecorderClick,
    )
}

@Composable
fun LockedPoster(
    lock: OwnerLock,
    ctaText: String?,
    onCtaClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints exposes the maxWidth of the incoming constraints, so the height follows
    // the width: a 320dp-wide slot gives a 180dp-tall poster.
    BoxWithConstraints(modifier = modifier) {
        // 16:9 poster height derived from the available width
        val posterHeight = maxWidth * 9f / 16f
        // lock, ctaText and onCtaClick are forwarded unchanged, including null values, together
        // with the computed height.
        LockedPosterContent(lock, ctaText, onCtaClick, posterHeight)
    }
}
