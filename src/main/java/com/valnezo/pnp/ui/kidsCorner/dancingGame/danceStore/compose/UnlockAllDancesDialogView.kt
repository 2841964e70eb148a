/*
 * Shows a modal offer to unlock all dances: an accent-colored title bar, an optional 16:9 remote
 * image, a message, and a button that calls the caller's upsell navigation. The caller controls
 * visibility, so a dismiss request (back press or outside tap) only calls onDismiss and the caller
 * must stop showing the dialog.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
fun UnlockAllDancesDialogView(
    url: ImageUrl?,
    onDismiss: () -> Unit,
    onNavigateToUpsell: () -> Unit,
) {
    // Turning off the platform default width lets the card span the window, so the horizontal
    // padding below alone sets its side margins.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Clip comes before background so the white fill, and the title's accent fill, follow the
        // 12dp rounded corners; reversed, the corners would paint square.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.margin_button_horizontal))
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.dancing_upsell_tle),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = getColorFromAttribute(R.attr.colorAccentVariant))
                    .padding(16.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
            // With a null url the image is skipped with no placeholder, leaving only title,
            // message and button.
            url?.let {
                // Full width plus aspectRatio fixes the height at width times 9/16, e.g. 320dp
                // wide gives 180dp tall; Crop fills that box and trims overflow.
                ResizableAsyncImage(
                    remoteUri = it.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    contentScale = ContentScale.Crop,
                    context = LocalContext.current
                )
            }
            Text(
                stringResource(R.string.dancing_upsell_lbl),
                modifier = Modifier.padding(32.dp),
                textAlign = TextAlign.Center,
            )
            // The button does not close the dialog itself; it only calls onNavigateToUpsell.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                text = stringResource(R.string.upsell_magic_pass_lbl),
                onClick = onNavigateToUpsell
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UnlockAllDancesDialogPreview() {
    // A null url lets the preview render without loading a remote image.
    UnlockAllDancesDialogView(
        url = null,
        onDismiss = {},
        onNavigateToUpsell = {},
    )
}
