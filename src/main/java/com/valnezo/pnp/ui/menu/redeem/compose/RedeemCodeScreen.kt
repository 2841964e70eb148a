/*
 * Draws a stateless form for entering a code: a top bar with a close button, a single-line text
 * field and a centred submit button. The caller owns the entered text and the error, passes them
 * in, and gets each edit back through onCodeChanged, so the field shows only what the caller feeds
 * back to it. Submitting can start from either the button or the keyboard's Done key, and both
 * call the same onSubmitClicked. Two previews render the empty and error states inside the app
 * theme.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme

@Composable
fun RedeemCodeScreen(
    codeText: String,
    errorMessage: String?,
    onCodeChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { topBarTitle() },
            navigationIcon = {
                IconButton(onClick = onDismiss) {
                    closeIcon()
                }
            }
        )

        // A null error gives the field no supporting slot at all, so no empty space is reserved
        // under it; otherwise the message is wrapped in a composable lambda.
        val supportingText = errorMessage?.let { message ->
            @Composable { Text(text = message) }
        }

        // isError uses the same null check as the supporting text, so the error styling and the
        // message always appear together; Done on the keyboard submits without the button.
        OutlinedTextField(
            value = codeText,
            onValueChange = onCodeChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dialogs_margin))
                .padding(top = 40.dp),
            label = { codeFieldLabel() },
            supportingText = supportingText,
            isError = errorMessage != null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmitClicked() }),
            singleLine = true
        )

        // The align modifier overrides the column's start alignment for this child only, centring
        // the button.
        Button(
            onClick = onSubmitClicked,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(dimensionResource(R.dimen.dialogs_margin))
        ) { submitButtonLabel() }
    }
}

/**
 * The preview content comes from helper composables, so both previews share the same theme
 * wrapper.
 */
@Preview(showBackground = true)
@Composable
private fun RedeemCodeScreenPreview() {
    PnpTheme { redeemCodeScreenPreviewContent() }
}

@Preview(showBackground = true)
@Composable
private fun RedeemCodeScreenErrorPreview() {
    PnpTheme { redeemCodeScreenErrorPreviewContent() }
}
