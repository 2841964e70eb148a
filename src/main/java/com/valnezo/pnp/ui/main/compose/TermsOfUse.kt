/*
 * Shows a modal terms-of-use dialog whose Continue button stays disabled until the user turns on a
 * consent switch, tracked by one remembered boolean. Closing the dialog, whether by the close icon
 * or a dismiss request, calls onLogout and then onDismiss. Continue sends onContinue a map of
 * three document keys, each set to the same consent value, and then calls onDismiss. The dialog is
 * always composed, so the caller hides it by responding to onDismiss. A preview renders it with
 * empty callbacks.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.composeHelpers.FormValidationConsentLabelText
import com.valnezo.pnp.ui.helpers.composeHelpers.formValidationConsentLabelTextValue
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton

/**
 * A composable function that displays a dialog for agreeing to the terms of use.
 *
 * @param onDismiss A lambda function to be invoked when the dialog is dismissed.
 * @param onLogout A lambda function to be invoked when the dialog is closed without continuing.
 * @param onContinue A lambda function to be invoked when the continue button is clicked, passing a map of document keys to the consent label text.
 *
 * @sample TermsOfUseDialog_Preview
 */
@Composable
fun TermsOfUseDialog(
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
    onContinue: (Map<String, String>) -> Unit
) {
    val context = LocalContext.current
    // Remember keeps this flag across recompositions but not across configuration changes. It
    // starts false, so Continue is disabled on first display.
    val checked = remember { mutableStateOf(false) }
    // This value is read during composition and captured by the Continue lambda below, so all
    // three map entries get the same value.
    val consentLabelValue = formValidationConsentLabelTextValue

    // With the default Dialog properties, a back press or an outside tap lands here and is treated
    // exactly like the close icon: onLogout runs first, then onDismiss.
    Dialog(onDismissRequest = {
        onLogout()
        onDismiss()
    }) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(R.attr.background),
        ) {
            Column(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_mid)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The contentAlignment is TopStart, but the icon's own align(CenterEnd) overrides
                // it, so the close icon sits at the right edge, inset by the end padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(R.dimen.margin_mid),
                            end = dimensionResource(R.dimen.margin_mid)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // This uses the same order as onDismissRequest, so both ways of
                                // closing reach the caller identically.
                                onLogout()
                                onDismiss()
                            },
                        tint = Color.Black
                    )
                }
                Text(
                    text = stringResource(R.string.account_requirement_greeting_lbl),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.margin_large)),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                // Modifier order matters here. The first padding insets the tinted rounded box
                // from the dialog sides by margin_large, and the padding after background spaces
                // the content inside the box by margin_small.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.margin_large))
                        .background(
                            getColorFromAttribute(R.attr.background_tertiary),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(dimensionResource(R.dimen.margin_small)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the label all the width the Switch does not use, so the
                        // Switch keeps its natural size at the row's end. Whatever the label
                        // passes to onClick is forwarded to context.openWebPage.
                        FormValidationConsentLabelText(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp),
                            onClick = { context.openWebPage(it) }
                        )
                        // The Switch writes straight into checked, and that recomposes the dialog.
                        // Turning it back off disables Continue again.
                        Switch(
                            checked = checked.value,
                            onCheckedChange = { checked.value = it },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = getColorFromAttribute(R.attr.colorPrimary),
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = getColorFromAttribute(R.attr.text_weaker),
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                // This button is enabled only while checked.value is true. In onClick, onContinue
                // gets the map with keys terms-of-sale, privacy-policy and terms-of-use before
                // onDismiss runs.
                PrimaryButton(
                    text = stringResource(R.string.general_continue_lbl),
                    onClick = {
                        onContinue(
                            mapOf(
                                "terms-of-sale" to consentLabelValue,
                                "privacy-policy" to consentLabelValue,
                                "terms-of-use" to consentLabelValue
                            )
                        )
                        onDismiss()
                    },
                    enabled = checked.value
                )
            }
        }
    }
}

/**
 * The callbacks here are empty, so in the preview the close icon, a dismiss request and Continue
 * all have no visible effect, and the dialog stays shown.
 */
@Preview
@Composable
fun TermsOfUseDialog_Preview() {
    TermsOfUseDialog(
        onDismiss = { },
        onLogout = { },
        onContinue = { }
    )
}
