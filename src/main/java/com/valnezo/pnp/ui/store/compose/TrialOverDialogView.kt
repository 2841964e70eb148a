/*
 * Shows a full-width modal that tells the user the trial is over. It has a header bar, an optional
 * banner image, explanatory text, a purchase button and a disclaimer. The banner URL comes from a
 * view model supplied by Koin and is copied into local Compose state, so the image appears only
 * after a non-null URL has been emitted. The purchase button stores analytics data on MainActivity
 * before calling onNavigateToPremium, so that data is already set when navigation starts.
 */
package com.valnezo.pnp.ui.store.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.koin.compose.viewmodel.koinViewModel

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.store.TrialOverViewModel
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * The dialog keeps no shown or hidden flag of its own, so the caller must stop composing it, for
 * example from onDismiss, for it to close.
 */
@Composable
fun TrialOverDialogView(
    onDismiss: () -> Unit,
    onNavigateToPremium: () -> Unit
) {
    val viewModel: TrialOverViewModel = koinViewModel()

    // Starts as null, so the first frames have no banner; remember keeps the value across
    // recompositions but loses it when the dialog leaves composition.
    var bannerUrl by remember { mutableStateOf<ImageUrl?>(null) }

    // Keyed on Unit, so collection starts once when the dialog enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.assetsUrls
        // Null emissions are ignored, so once a URL has arrived a later null never hides the
        // banner; each non-null URL replaces the previous one.
        viewModel.imageUrl.observeNotConsuming().collect { url ->
            url?.let { bannerUrl = it }
        }
    }

    // Resolved once and used both as the button label and inside the analytics key, so that key
    // changes with the app's language.
    val getPremiumText = stringResource(R.string.components_goPremium_button)

    // Turning off the platform default width lets the column span the window, narrowed only by its
    // horizontal padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding comes before clip and background, so the rounded white card is inset from the
        // window edges; swapping them would paint white into the margins.
        Column(modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_button_horizontal)
            )
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title bar / Close button
            Row(Modifier
                .fillMaxWidth()
                .background(getColorFromAttribute(R.attr.colorAccent)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the width the close icon leaves, so the text is
                // centred in that remaining space rather than across the whole bar.
                Text(
                    text = stringResource(R.string.mobileupsell_trialover_tle),
                    modifier = Modifier
                        .weight(1f)
                        .padding(dimensionResource(R.dimen.margin_mid)),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                // The close icon calls the same onDismiss as a back press or an outside tap, so
                // the caller cannot tell them apart.
                IconButton(
                    onClick = {
                        onDismiss()
                    },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.general_close_lbl),
                        tint = Color.White,
                    )
                }
            }

            // Until a URL arrives the image is not composed at all, so the dialog grows taller
            // when it appears.
            if(bannerUrl != null) {
                ResizableAsyncImage(
                    model = bannerUrl?.value,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    context = LocalContext.current
                )
            }
            // Main text
            Text(
                text = stringResource(R.string.mobileupsell_trialovermain_lbl),
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
            )

            // "Go premium" button
            Button(
                onClick = {
                    MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                        "TrialOverDialog_$getPremiumText",
                        productId = PnpProductId("VID01")
                    )

                    onNavigateToPremium()
                },
                colors = ButtonDefaults.buttonColors(PnpColors.pnpRed)
            ) {
                Text(getPremiumText)
            }


            // The disclaimer is the last child, so its padding forms the card's bottom margin.
            Text(text = stringResource(R.string.webupsell_trialoverdisclaimer_lbl),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
