/*
 * Shows the trial-over upsell dialog. TrialOverScreen gets a TrialOverViewModel from Koin and
 * collects its image URL into local state. It passes that URL and both callbacks to
 * TrialOverContent, which has no state of its own. TrialOverContent draws, from top to bottom, a
 * header with a close button, an optional square banner, body text, a premium button and a
 * disclaimer. The premium button stores analytics data on MainActivity before it calls
 * onNavigateToPremium.
 */
package com.valnezo.pnp.ui.store.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.store.TrialOverViewModel
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.androidx.compose.koinViewModel

@Composable
fun TrialOverScreen(
    onDismiss: () -> Unit,
    onNavigateToPremium: () -> Unit
) {
    val model: TrialOverViewModel = koinViewModel()
    // Holds null until the flow emits a non-null URL, and TrialOverContent leaves out the banner
    // while it is null.
    var bannerUrl: ImageUrl? by remember { mutableStateOf(null) }

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.assetsUrls
        model.imageUrl.observeNotConsuming().collect {
            // Null emissions are skipped, so once a URL has arrived a later null keeps the last
            // banner on screen.
            if (it != null) {
                bannerUrl = it
            }
        }
    }

    // Only plain values and callbacks go down, so the content can be composed without a view
    // model.
    TrialOverContent(bannerUrl, onDismiss, onNavigateToPremium)

}

@Composable
internal fun TrialOverContent(url : ImageUrl?, onDismiss: () -> Unit, onNavigateToPremium: () -> Unit) {
    // Read once so the same text serves as the button label and as part of the analytics key. For
    // example, a label of "Go Premium" gives "TrialOverDialog_Go Premium".
    val buttonText : String = stringResource(id = R.string.components_goPremium_button)
    // Clip comes before background so the white fill follows the 12dp rounded corners.
    // wrapContentHeight lets the column take the height of its children.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .wrapContentHeight(),
            
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(getColorFromAttribute(R.attr.colorAccent)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the title all width left after the icon button, so the centered
            // text is centered in that remaining space, not in the whole row.
            Text(

                text = stringResource(id = R.string.mobileupsell_trialover_tle),
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(id = R.dimen.margin_mid)),
                color = Color.White,

                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(onClick = onDismiss) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.general_close_lbl),
                    tint = Color.White
                )
            }
        }
        // With fillMaxWidth, aspectRatio(1F) makes the image as tall as it is wide, and Crop fills
        // that square without distortion.
        url?.let {
            ResizableAsyncImage(
                src = it.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1F),
                    scaleType = ContentScale.Crop,
                    context = LocalContext.current
            )
        }
        Text(
            text = stringResource(id = R.string.mobileupsell_trialovermain_lbl),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center
        )
        // The analytics data uses the fixed product id VID01 and is set before onNavigateToPremium
        // runs.
        Button(
            onClick = {
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    "TrialOverDialog_"+buttonText,
                    pnpProductId = PnpProductId("VID01"),
                )
                onNavigateToPremium()
            },

            colors = ButtonDefaults.buttonColors(containerColor = PnpColors.pnpRed)
        ) {
            Text(
                text =
                buttonText
            )
        }
        Text(
            text = stringResource(id = R.string.webupsell_trialoverdisclaimer_lbl),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun TrialOverScreenPreview() {
    // Previews the full screen inside PnpTheme with no-op callbacks.
    PnpTheme {
        TrialOverScreen(onDismiss = {}, onNavigateToPremium = {})
    }
    }
