/*
 * Shows a modal dialog with an info icon, a bold heading, a warning message chosen from the
 * feature type and product type, and a confirm button. Back presses, taps outside the dialog and
 * the button all call the same onDismiss, so the caller decides when the dialog goes away, usually
 * by removing it from composition. A separate composable maps each feature and product pair to a
 * string resource. Three previews render sample pairs.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme

@Composable
fun DisclaimerScreen(
    featureType: PlayerFeatureType,
    productType: PersoProductType,
    onDismiss: () -> Unit
) {
    PnpTheme {
        // Dialog does not close itself. It stays on screen while DisclaimerScreen is composed, so
        // onDismiss must change the caller's state to hide it.
        Dialog(onDismissRequest = onDismiss) {
            // The card fills the dialog width, minus the small margin on each side.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small))
            ) {
                // Children stack from the top and are centered horizontally.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The null content description marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(R.drawable.ic_info_stroke),
                        contentDescription = null,
                        modifier = Modifier.padding(24.dp)
                    )
                    Text(
                        text = stringResource(R.string.geenric_information_lbl),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The 16dp padding and centered alignment keep long warnings wrapping inside
                    // the card.
                    Text(
                        text = getDisclaimerContent(featureType, productType),
                        modifier = Modifier.padding(16.dp),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    // The button calls the same callback as the dialog's own dismiss request, so
                    // the caller cannot tell confirming apart from cancelling.
                    Button(modifier = Modifier.padding(bottom = 24.dp), onClick = onDismiss) {
                        Text(text = stringResource(id = R.string.impressum_understood))
                    }
                }
            }
        }
    }
}

/**
 * This function is composable because stringResource reads resources from the current composition,
 * so it cannot be called outside one.
 */
@Composable
private fun getDisclaimerContent(
    featureType: PlayerFeatureType,
    productType: PersoProductType
): String {
    // Each branch matches one feature and product pair. For example, SHARE with VIDEO_CALL selects
    // warning_videoCalls_share_lbl.
    return stringResource(
        id =
        if (featureType == PlayerFeatureType.DOWNLOAD && productType == PersoProductType.MULTI_DEVICE) {
            R.string.warning_videosWithCalls_download_lbl
        } else if (featureType == PlayerFeatureType.SHARE && productType == PersoProductType.MULTI_DEVICE) {
            R.string.warning_videosWithCalls_share_lbl
        } else if (featureType == PlayerFeatureType.DOWNLOAD && productType == PersoProductType.MULTI_VIDEO) {
            R.string.warning_interactiveVideos_download_lbl
        } else if (featureType == PlayerFeatureType.SHARE && productType == PersoProductType.MULTI_VIDEO) {
            R.string.warning_interactiveVideos_share_lbl
        } else if (featureType == PlayerFeatureType.DOWNLOAD && productType == PersoProductType.VIDEO_CALL) {
            R.string.warning_videoCalls_download_lbl
        } else if (featureType == PlayerFeatureType.SHARE && productType == PersoProductType.VIDEO_CALL) {
            R.string.warning_videoCalls_share_lbl
        } else {
            // Any pair not matched above gets the same text as DOWNLOAD with MULTI_DEVICE.
            R.string.warning_videosWithCalls_download_lbl
        }
    )
}

/**
 * The previews pass an empty lambda, so the button does nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun DisclaimerScreenDownloadMultiDevicePreview() {
    DisclaimerScreen(PlayerFeatureType.DOWNLOAD, PersoProductType.MULTI_DEVICE) {}
}

@Preview(showBackground = true)
@Composable
private fun DisclaimerScreenShareMultiVideoPreview() {
    DisclaimerScreen(PlayerFeatureType.SHARE, PersoProductType.MULTI_VIDEO) {}
}

@Preview(showBackground = true)
@Composable
private fun DisclaimerScreenDownloadVideoCallPreview() {
    DisclaimerScreen(PlayerFeatureType.DOWNLOAD, PersoProductType.VIDEO_CALL) {}
}
