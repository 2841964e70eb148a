/*
 * Shows a dialog that offers a single premium video purchase. The screen composable gathers state
 * from the view model: it starts three collectors when it first enters composition and copies
 * their values into local Compose state. It then hands that state to the stateless content
 * composable, which draws a tilted avatar-and-frame picture, a title, optional recipient text and
 * two buttons. A billing error raises a separate error dialog until the user dismisses it.
 */
package com.valnezo.pnp.ui.myCreations.compose.dialogs

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.composeHelpers.ErrorDialog
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.myCreations.PremiumVideoUpSellViewModel
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Requests the last recipient and logs a view of product "VID01" once, then keeps the frame,
 * avatar and text in sync with three view model streams until the composable leaves composition;
 * buying or declining both end in onDismiss.
 */
@Composable
fun PremiumVideoUpSellScreen(
    model: PremiumVideoUpSellViewModel = koinViewModel(),
    onDismiss: () -> Unit,
) {

    val activity = LocalActivity.current
    val context = LocalContext.current
    // Read here because stringResource can only be called during composition; the click lambda
    // below passes this captured value to purchase().
    val mon1CreditLabel = stringResource(R.string.pass_get_one_video_lbl)
    // Null until a stream emits, so the first frame draws ResizableAsyncImage with null URLs and
    // no recipient text.
    var avatarUrl by remember { mutableStateOf<String?>(null) }
    var frameUrl by remember { mutableStateOf<String?>(null) }
    var watchInfoText by remember { mutableStateOf<String?>(null) }
    var showErrorDialog by remember { mutableStateOf(false) }

    // The Unit key runs this block once per entry into composition; recomposition does not restart
    // the collectors.
    LaunchedEffect(Unit) {
        model.getLastRecipientNameAndPicture()
        model.logViewItem(PnpProductId("VID01"))
        // Each collector runs in its own child coroutine, because collect suspends until its flow
        // ends and would otherwise block the collectors after it.
        launch {
            model.infoToSetFrame.observeNotConsuming().collect {
                // A null emission is skipped and leaves the earlier values in place.
                val (recipient, assets) = it ?: return@collect
                frameUrl = assets[FRAME_ASSET_KEY]?.value
                // A null picture and a blank one are handled alike. A picture of "  " fails
                // isBlank() == false, so the default image is used instead of an empty URL.
                avatarUrl = if (recipient.picture == null || recipient.picture?.value?.isBlank() == true) {
                    DEFAULT_BEAR_PICTURE_URL
                } else {
                    recipient.picture?.value
                }
                watchInfoText = context.getString(R.string.mobile_creation_upsell_naughty_nice_txt, recipient.name.value)
            }
        }
        launch {
            // This stream and infoToSetFrame both write frameUrl and avatarUrl, so whichever emits
            // last decides what is shown; this one always resets the avatar to the default image.
            model.assets.observeNotConsuming().collect {
                val assets = it ?: return@collect
                frameUrl = assets[FRAME_ASSET_KEY]?.value
                avatarUrl = DEFAULT_BEAR_PICTURE_URL
            }
        }
        launch {
            // Only a non-null error matters; its content is ignored, and the flag stays true until
            // onBillingErrorDismiss clears it.
            model.billingError.observeNotConsuming().collect {
                it ?: return@collect
                showErrorDialog = true
            }
        }
    }

    PremiumVideoUpSellContent(
        avatarUrl = avatarUrl,
        frameUrl = frameUrl,
        watchInfo = watchInfoText,
        showBillingError = showErrorDialog,
        onBuyClicked = {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "PremiumVideoUpSellDialog",
                productId = PnpProductId("VID01"),
            )
            activity?.run { model.purchase(this, PnpProductId("VID01"), mon1CreditLabel) }
            onDismiss()
        },
        onDismiss = onDismiss,
        onBillingErrorDismiss = { showErrorDialog = false }

    )
}

/**
 * Renders the content with null images and fixed text, so no view model or network is needed.
 */
@Preview(showBackground = true)
@Composable
private fun PremiumVideoUpSellScreenPreview() {
    Box(Modifier.fillMaxSize()) {
        PremiumVideoUpSellContent(
            avatarUrl = null,
            frameUrl = null,
            watchInfo = "Get a verdict for Emma with a Premium Video",
            showBillingError = false,
            onBuyClicked = {},
            onDismiss = {},
            onBillingErrorDismiss = {}
        )
    }
}

/**
 * Stateless. Every value comes in as a parameter and every user action goes out through a
 * callback, so the caller owns all state.
 */
@Composable
fun PremiumVideoUpSellContent(
    avatarUrl: String?,
    frameUrl: String?,
    watchInfo: String?,
    showBillingError: Boolean,
    onBuyClicked: () -> Unit,
    onDismiss: () -> Unit,
    onBillingErrorDismiss: () -> Unit,
) {
    val context = LocalContext.current

    PnpTheme {

        // The empty dismiss handler ignores back presses and outside taps, so only the two buttons
        // close the dialog. With the platform default width turned off, the Surface padding sets
        // the width.
        Dialog(
            onDismissRequest = { }, // can't dismiss
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {


            Surface(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.margin_button_premium_horizontal))
                    .wrapContentHeight(),
                shape = RoundedCornerShape(12.dp),
                color = Color.White,
            ) {

                // Scrolling keeps the buttons reachable when the dialog is taller than the screen.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The box takes 70% of the width at a 4:3 ratio. In a 300dp column that is 210
                    // x 157.5dp, drawn at 0.75 scale and tilted 4 degrees counter-clockwise.
                    // Rotate and scale only change drawing, so layout still reserves the full 210
                    // x 157.5dp.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(0.7f)
                                .padding(top = dimensionResource(R.dimen.margin_large))
                                .aspectRatio(4f / 3f)
                                .rotate(-4f)
                                .scale(0.75f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The frame is drawn over the avatar
                        ResizableAsyncImage(avatarUrl, modifier = Modifier.matchParentSize(), context = context)
                        ResizableAsyncImage(frameUrl, modifier = Modifier.matchParentSize(), context = context)
                    }

                    Text(
                        text = stringResource(R.string.naughty_or_nice_lbl),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge,
                        textAlign = TextAlign.Center,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                    )

                    // The text is left out until a recipient has been received, so the layout
                    // first shows only the picture, title and buttons.
                    if (watchInfo != null) {
                        Text(
                            text = watchInfo,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.margin_button_horizontal),
                                    vertical = 8.dp
                                ),
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Uses the same label string that the screen passes to purchase().
                    Button(
                        onClick = onBuyClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.margin_button_horizontal),
                                vertical = 8.dp
                            ),
                    ) { Text(stringResource(R.string.pass_get_one_video_lbl)) }

                    // Calls onDismiss directly, with no purchase or analytics.
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.margin_button_horizontal),
                                vertical = 8.dp
                            ),
                    ) { Text(stringResource(R.string.maybe_later)) }
                }
            }
        }

        // Placed outside the upsell Dialog, so it appears as its own window while the flag is
        // true.
        if(showBillingError) {
            ErrorDialog(onDismiss = onBillingErrorDismiss)
        }

    }
}

/**
 * Fallback avatar used when there is no recipient picture, or when only the assets stream has
 * emitted.
 */
private const val DEFAULT_BEAR_PICTURE_URL = "https://assets.example/prod/default/59ce/bbc5352c2/c96c2592347ef71a12350d09294c8e22.jpeg"



/**
 * Key looked up in the asset map from either stream; if the key is missing, frameUrl becomes null.
 */
private const val FRAME_ASSET_KEY = "landscape_frame_creation_upsell_b"
