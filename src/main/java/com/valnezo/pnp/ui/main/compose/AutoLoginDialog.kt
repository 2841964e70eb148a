/*
 * Shows a modal dialog stating that the user was signed in automatically to the given email, with
 * a centered heading, the email, an explanatory message and one button. Tapping the button,
 * pressing back or tapping outside all call the same onDismissDialogClicked callback. The dialog
 * has no visibility state of its own, so the caller hides it by no longer composing it. A preview
 * renders it with a sample address.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton

@Composable
fun AutoLoginDialog(
    onDismissDialogClicked: () -> Unit,
    email: String
) {
    // Back presses and taps outside the dialog call onDismissDialogClicked, but the dialog only
    // disappears once the caller stops composing AutoLoginDialog in response.
    Dialog(
        onDismissRequest = onDismissDialogClicked
    ) {
        // Takes the full width the dialog allows and only as much height as the column needs. The
        // background comes from a theme attribute rather than the Material color scheme.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(R.attr.background)
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_large)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read once so all three texts share the same theme typography.
                val typography = MaterialTheme.typography

                Text(
                    text = stringResource(id = R.string.autoLogin_autoLoggedInTo_lbl),
                    style = typography.titleSmall
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                // The email is kept to a single line, so an address wider than the dialog is cut
                // off with an ellipsis instead of wrapping.
                Text(
                    text = email,
                    style = typography.titleMedium.copy(
                        color = getColorFromAttribute(R.attr.decoration),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                Text(
                    text = stringResource(id = R.string.autoLogin_emailConnectedPremiumPlayStore_lbl),
                    style = typography.bodyMedium.copy(
                        textAlign = TextAlign.Center
                    )
                )
                // The click handler calls the dismissal callback and does nothing else, so the
                // button and an outside dismissal close the dialog the same way.
                PrimaryButton(buttonText = stringResource(R.string.premium_noContentModal_btn),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onDismissDialogClicked()
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun AutoLoginDialogPreview() {
    // The full-size Box gives the dialog a canvas to render on in the preview. The callback does
    // nothing, so clicks in the preview have no effect.
    Box(modifier = Modifier.fillMaxSize()) {
        AutoLoginDialog(
            email = "test.user+test@mail.example",
            onDismissDialogClicked = {},
        )
    }
}
