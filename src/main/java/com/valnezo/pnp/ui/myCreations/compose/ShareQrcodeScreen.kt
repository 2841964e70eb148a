/*
 * Shows a QR code bitmap in a full-height modal bottom sheet with a share button and a close
 * button, and shares that bitmap as a PNG through the system chooser. ShareQrcodeScreen builds the
 * share action and hands it to ShareQrCodeContent, which holds no state of its own and only
 * renders the UI and forwards clicks to its callbacks. The share action saves the bitmap to a file
 * and exposes it through FileProvider. It then opens the chooser and finally records analytics and
 * a OneSignal tag. The preview renders the content without a bitmap.
 */
package com.valnezo.pnp.ui.myCreations.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.helpers.setOneSignalTags
import com.valnezo.pnp.ui.helpers.saveImageExternal
import com.valnezo.pnp.ui.themes.PnpTheme
import org.koin.compose.koinInject

@Composable
fun ShareQrcodeScreen(
    scenarioIdQr: ScenarioId,
    bitmap: Bitmap?,
    onDismiss: () -> Unit,
    facade: AnalyticsFacade = koinInject(),
) {
    val context = LocalContext.current
    
    // Nothing happens when the bitmap is null or saveImageExternal returns null: no chooser opens
    // and nothing is logged.
    val onShare: () -> Unit = {
        bitmap?.let {
            val file = it.saveImageExternal(context)
            file?.let { f ->
                val contentUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    f
                )
                // The chooser title and the button label use the same string resource.
                ShareCompat.IntentBuilder(context)
                    .setType("image/png")
                    .setChooserTitle(R.string.general_share_lbl)
                    .setStream(contentUri)
                    .startChooser()
                // The logging runs right after startChooser returns, so it records that the
                // chooser was opened, not that a share was completed.
                facade.logPersoShared(scenarioIdQr, AnalyticsFacade.ContentType.VIDEO, "QrCode")
                // The tag value is the scenario id's numeric value turned into a string.
                setOneSignalTags("perso_shared", scenarioIdQr.value.toString())
            }
        }
    }
    
    ShareQrCodeContent(
        bitmap = bitmap,
        onShareClicked = onShare,
        onDismiss = onDismiss
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareQrCodeContent(
    bitmap: Bitmap?,
    onShareClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    PnpTheme {
        // skipPartiallyExpanded makes the sheet open fully expanded, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This padding modifier is applied only to the share button.
        val modifier = Modifier.padding(vertical = dimensionResource(R.dimen.space_top_items_list))
        
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // The Box lets the close button sit over the column's top-end corner instead of taking
            // a row of its own.
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Without a bitmap the image is left out and only the button shows.
                    bitmap?.let {
                        // aspectRatio(1f) keeps the image area square at the padded width, and
                        // ContentScale.Fit scales the bitmap inside that square without cropping.
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.margin_button_horizontal))
                                .aspectRatio(1f),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Button(
                        onClick = onShareClicked,
                        modifier = modifier
                    ) {
                        Text(text = stringResource(R.string.general_share_lbl))
                    }
                }
                // The close button and the sheet's own dismiss request both call onDismiss, so the
                // caller handles closing in one place.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(dimensionResource(R.dimen.margin_large))
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * The preview passes a null bitmap, so it shows only the share button and the close icon.
 */
@Preview(showBackground = true)
@Composable
private fun ShareQrcodeScreenPreview() {
    ShareQrCodeContent(
        bitmap = null,
        onShareClicked = {},
        onDismiss = {}
    )
}
