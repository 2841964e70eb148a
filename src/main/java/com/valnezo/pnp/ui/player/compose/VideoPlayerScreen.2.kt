package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.compose.GifAsyncImage

// Draws the loading and rendering overlay for a video's flattening state.
@Composable
fun FlatteningOverlay(state: VideoPlayerUiState) {
    // A full-screen backdrop sits behind the card, which is centered on it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.flattening_loading)),
        contentAlignment = Alignment.Center
    ) {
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
                // The image is 30% of the column width and square, so its height follows its
                // width.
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
                // The time estimate and the local percentage are never shown together. While
                // ffmpeg runs, its percentage replaces the estimate.
                if (state.flatteningTimeEstimate.isNotEmpty() && state.ffmpegInProgress != true) {
                    Text(
                        text = state.flatteningTimeEstimate,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
                // ffmpegInProgress is a nullable Boolean. Only an explicit true counts as running,
                // so null is treated the same as false here and in the other checks.
                if (state.ffmpegInProgress == true) {
                    // If renderPercentText gives null, a fixed placeholder is shown so this line
                    // is never blank while ffmpeg runs.
                    val percentText = renderPercentText(state) ?: "Preparing\u2026"
                    Text(
                        text = percentText,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
                // The server-render label is hidden while ffmpeg is running, so that label and the
                // local percentage never appear together.
                if (state.isServerRenderFallback && state.ffmpegInProgress != true) {
                    Text(
                        text = stringResource(id = R.string.call_flatteningStatus_serverRender_lbl),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
                // The spacer sits inside let, so it only adds space when renderProgress is
                // non-null.
                state.renderProgress?.let { progress ->
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                    // The details are capped at 192 by 288 dp and scroll vertically, so a long
                    // list cannot grow the card beyond that size.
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
