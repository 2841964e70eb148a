/*
 * Shows a modal dialog with a message, a quoted product name and up to three right-aligned text
 * actions stacked below. Two flags decide whether the create and browse actions appear, while the
 * redeem-another action is always shown. The dialog holds no state: each action and each dismiss
 * request only calls the matching callback, so the caller must react by removing the dialog from
 * composition or navigating. Two previews render the dialog with all actions and with only the
 * redeem-another action.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Every lambda parameter is invoked directly from a click or dismiss request, with nothing done
 * beforehand, so the order and effect of any follow-up steps are set by the caller.
 */
@Composable
fun RedirectionScreen(
    message: String,
    productName: String,
    showCreateButton: Boolean,
    showBrowseButton: Boolean,
    onCreateClicked: () -> Unit,
    onBrowseClicked: () -> Unit,
    onRedeemAnotherClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    PnpTheme {
        // Compose's Dialog calls onDismissRequest on a back press or an outside tap but stays on
        // screen until the caller stops composing it, so onDismiss must change caller state for
        // the dialog to close.
        Dialog(onDismissRequest = onDismiss) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small)),
            ) {
                // Actions use align(Alignment.End) to override this column's centered alignment,
                // so they sit at the right edge while the texts above stay centered.
                Column(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Success message
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.dialogs_margin)),
                        textAlign = TextAlign.Center
                    )
                    
                    // The name is wrapped in literal double quotes, so "Holiday Greeting Video" is
                    // displayed with its quote marks around it.
                    Text(
                        text = "\"$productName\"",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.dialogs_margin)),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )

                    if (showCreateButton) {
                        // Clickable comes before padding in the chain, so the padded area is part
                        // of the touch target, not only the glyphs.
                        Text(
                            text = stringResource(R.string.voucher_createnow_btn),
                            modifier = Modifier
                                .align(Alignment.End)
                                .clickable { onCreateClicked() }
                                .padding(
                                    top = dimensionResource(R.dimen.dialogs_margin),
                                    end = dimensionResource(R.dimen.dialogs_margin)
                                ),
                            color = MaterialTheme.colorScheme.primary
                        )
                        // This spacer supplies the gap above the redeem-another action whenever
                        // the create action is shown.
                        Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                    }
                    
                    // Top padding depends on the flag to keep one gap above this action: with
                    // showCreateButton true it is 0 because the spacer already separates it, and
                    // with false it gets dialogs_margin to separate it from the product name.
                    Text(
                        text = stringResource(R.string.voucher_redeemanother_btn),
                        modifier = Modifier
                            .align(Alignment.End)
                            .clickable { onRedeemAnotherClicked() }
                            .padding(
                                top = if (showCreateButton) 0.dp else dimensionResource(R.dimen.dialogs_margin),
                                end = dimensionResource(R.dimen.dialogs_margin)
                            ),
                        color = MaterialTheme.colorScheme.primary
                    )
                    
                    if (showBrowseButton) {
                        // The spacer is inside the condition, so no extra gap is left at the
                        // bottom when the browse action is hidden.
                        Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                        // Its bottom padding of margin_small adds to the column's margin_mid
                        // bottom padding, so the space below is larger when this action is last.
                        Text(
                            text = stringResource(R.string.voucher_browse_btn),
                            modifier = Modifier
                                .align(Alignment.End)
                                .clickable { onBrowseClicked() }
                                .padding(
                                    end = dimensionResource(R.dimen.dialogs_margin),
                                    bottom = dimensionResource(R.dimen.margin_small)
                                ),
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RedirectionScreenPreview() {
    // Exercises the layout with both flags on, so all three actions and both spacers appear.
    RedirectionScreen(
        message = "Your code has been redeemed! You can now create your personalized message.",
        productName = "Holiday Greeting Video",
        showCreateButton = true,
        showBrowseButton = true,
        onCreateClicked = {},
        onBrowseClicked = {},
        onRedeemAnotherClicked = {},
        onDismiss = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun RedirectionScreenNoDeepLinkPreview() {
    // With both flags off only the redeem-another action is shown, and it takes its dialogs_margin
    // top padding.
    RedirectionScreen(
        message = "Your code has been redeemed!",
        productName = "Holiday Greeting Video",
        showCreateButton = false,
        showBrowseButton = false,
        onCreateClicked = {},
        onBrowseClicked = {},
        onRedeemAnotherClicked = {},
        onDismiss = {}
    )
}
