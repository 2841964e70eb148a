/*
 * Shows a modal dialog with a coloured header carrying a close icon, two texts and two bordered
 * buttons, all filled from string, colour and dimension resources. The caller passes three
 * callbacks: the close icon runs onCloseClicked, the first button onGoToVideoClicked and the
 * second onGoToCallClicked. The dialog keeps no state and never closes itself, so the caller must
 * stop composing BundleDialog for it to disappear. Colours come from theme attributes through
 * getColorFromAttribute.
 */
package com.valnezo.pnp.ui.myCreations.compose.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

@Composable
fun BundleDialog(
    onCloseClicked: () -> Unit,
    onGoToVideoClicked: () -> Unit,
    onGoToCallClicked: () -> Unit
) {
    // onDismissRequest is empty, so back presses and taps outside the dialog do nothing; only the
    // three callbacks give the caller a chance to close it.
    Dialog(onDismissRequest = {}) {
        // fillMaxSize followed by wrapContentHeight takes the full width the dialog window allows,
        // while the visible surface shrinks to the column's height and is centred vertically.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(attrInt = R.attr.background)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Box stacks title and close icon in one header strip: the title is centred,
                // the icon sits at the end, and both lie over the decoration colour with
                // margin_mid padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(getColorFromAttribute(attrInt = R.attr.decoration))
                        .padding(dimensionResource(id = R.dimen.margin_mid))
                ) {
                    // copy keeps the rest of titleLarge and only overrides colour, family and
                    // weight, so the title stays white on the decoration background.
                    Text(
                        text = stringResource(id = R.string.generic_yay_lbl),
                        modifier = Modifier.align(alignment = Alignment.Center),
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = Color.White,
                            fontFamily = FontFamily.Serif,
                            fontWeight = FontWeight.W600
                        )
                    )
                    // The clickable sits on the icon itself, so the touch area matches the icon's
                    // size; a tap calls onCloseClicked.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterEnd)
                            .clickable { onCloseClicked.invoke() },
                        tint = Color.White
                    )
                }
                // Horizontal margin_large keeps wrapped lines clear of the dialog edges, and the
                // vertical margin_mid separates this headline from the header and the next text.
                Text(
                    text = stringResource(id = R.string.kinder_myCreationsModal_yourFreeVideosAndCall_lbl),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = dimensionResource(id = R.dimen.margin_mid)
                    ),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Serif,
                        textAlign = TextAlign.Center
                    ),
                )
                // No vertical padding here, because the headline's bottom padding already gives
                // the gap above.
                Text(
                    text = stringResource(id = R.string.kinder_myCreationsModal_youWillFindVideosCall_lbl),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = 0.dp
                    ),
                    style = MaterialTheme.typography.titleSmall.copy(
                        textAlign = TextAlign.Center
                    ),
                )
                // Gap of margin_mid between the texts and the first button.
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // Both buttons share the same padding and an elevation that rises from 2 dp to 4
                // dp while pressed.
                SecondaryButtonGreyBorder(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = 0.dp
                    ),
                    text = stringResource(id = R.string.kinder_myCreationsModal_goToSantaVideos_btn),
                    onClick = onGoToVideoClicked,
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 4.dp
                    )
                )
                // A smaller margin_small gap keeps the two buttons visually grouped.
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                SecondaryButtonGreyBorder(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = 0.dp
                    ),
                    text = stringResource(id = R.string.kinder_myCreationsModal_goToSantaCall_btn),
                    onClick = onGoToCallClicked,
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 4.dp
                    )
                )
                // A bottom margin_large spacer keeps the last button off the rounded lower edge.
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_large)))
            }
        }
    }
}

/**
 * Renders the dialog with no-op callbacks, so the icon and buttons do nothing in the preview.
 */
@Preview
@Composable
fun BundleDialogPreview() {
    BundleDialog(
        onCloseClicked = {},
        onGoToCallClicked = {},
        onGoToVideoClicked = {}
    )
}
