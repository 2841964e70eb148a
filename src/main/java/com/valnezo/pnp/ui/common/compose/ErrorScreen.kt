/*
 * Renders a full-screen error layout: a cropped full-width image at the top, an optional centred
 * title and message, a retry button, and a help-centre text link. Every value comes in as a
 * parameter, so the composable keeps no state of its own and reports taps only through its two
 * callbacks. When showLoading is true, a translucent white layer is drawn over the whole screen
 * with a progress indicator centred in it. The two previews use the same maintenance strings, once
 * without and once with that overlay.
 */
package com.valnezo.pnp.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

@Composable
fun ErrorScreen(
    title: String?,
    message: String?,
    showLoading: Boolean,
    retryEnabled: Boolean,
    retryButtonText: String,
    onRetryClick: () -> Unit,
    onHelpCenterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children in the order they are declared, so the loading layer that follows
    // the Column is drawn on top of it. The caller's modifier comes before fillMaxSize and
    // background.
    Box(modifier = modifier
        .fillMaxSize()
        .background(color = MaterialTheme.colorScheme.background), contentAlignment = Alignment.TopStart){
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // contentDescription is null, so accessibility services skip this image. Crop scales
            // it to fill the full width and cuts off whatever overflows.
            Image(
                painter = painterResource(id = R.drawable.img_maintenance),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            // A null title leaves out the Text and its 16dp padding, so the message follows the
            // image directly.
            if (title != null) {
                Text(modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,)
            }
            // A null message omits the text entirely, so the buttons move up directly under the
            // title or image.
            if (message != null) {
                Text(modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                    text = message,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,)
            }
            // The retry button stays in the layout when retryEnabled is false; it is only drawn
            // disabled and ignores taps.
            Button(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 8.dp),
                onClick = onRetryClick,
                enabled = retryEnabled,
            ) {
                Text(text = retryButtonText)
            }

            TextButton(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
                onClick = onHelpCenterClick){
                // Unlike the retry label, which the caller supplies, this label is always read
                // from resources.
                Text(text = stringResource(R.string.help_center_link))
            }
        }
        if (showLoading) {
            // At 0.8 alpha the content underneath still shows faintly through the white layer.
            // fillMaxSize makes the layer match the outer Box, so it covers the whole screen.
            Box(modifier = Modifier.fillMaxSize().background(color = Color.White.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
                ProgressIndicator()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ErrorScreenMaintenancePreview() {
    PnpTheme{
        ErrorScreen(
            title = stringResource(R.string.maintenance_title),
            message = stringResource(R.string.maintenance_subtitle),
            retryEnabled = true,
            retryButtonText =  stringResource(R.string.maintenance_retry),
            onRetryClick = {},
            showLoading = false,
            onHelpCenterClick = {}
        )
    }
}

/**
 * Differs from the maintenance preview only in showLoading = true, so the overlay appears in the
 * rendered preview.
 */
@Preview(showBackground = true)
@Composable
private fun ErrorScreenLoadingPreview() {
    PnpTheme {
        ErrorScreen(
            title = stringResource(R.string.maintenance_title),
            message = stringResource(R.string.maintenance_subtitle),
            retryEnabled = true,
            retryButtonText =  stringResource(R.string.maintenance_retry),
            onRetryClick = {},
            showLoading = true,
            onHelpCenterClick = {}
        )
    }
}
