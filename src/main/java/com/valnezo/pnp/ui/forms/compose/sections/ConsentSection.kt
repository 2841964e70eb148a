/*
 * Renders a stateless consent block of up to three checkbox rows, stacked in the order AI terms,
 * general terms and marketing. The caller supplies every checked state and change handler. Each
 * checkbox reports its toggled value through its callback, and it only changes once the caller
 * passes the new flag back in. The consentVisible flag gates the red error texts above the AI and
 * general rows, which appear only while the matching box is unchecked. Both label helpers receive
 * onOpenWebPage so their text can open web pages.
 */
package com.valnezo.pnp.ui.forms.compose.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.composeHelpers.AiConsentLabelText
import com.valnezo.pnp.ui.helpers.composeHelpers.FormValidationConsentLabelText

/**
 * Section containing all consent-related components.
 *
 * Appearance differs depending on the [showAiConsent] and [showMarketingConsent] parameters.
 * Validation error messages are wrapped in [AnimatedVisibility] to show/hide with a fade animation.
 */
@Composable
fun ConsentSection(
    termsAccepted: Boolean,
    aiTermsAccepted: Boolean,
    marketingAccepted: Boolean,
    showMarketingConsent: Boolean,
    showAiConsent: Boolean,
    consentVisible: Boolean,
    onTermsAccepted: (Boolean) -> Unit,
    onAiTermsAccepted: (Boolean) -> Unit,
    onMarketingAccepted: (Boolean) -> Unit,
    onOpenWebPage: (String) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The Column fills the width and lays out its children top to bottom with no extra spacing, so
    // gaps come only from the explicit spacers and row paddings.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showAiConsent is false, both the AI error and the AI row are skipped and
        // aiTermsAccepted and onAiTermsAccepted go unused, but the spacer below is still drawn.
        if (showAiConsent) {

            // Both conditions must hold. With consentVisible=true and aiTermsAccepted=false the
            // message fades in, and once the caller passes aiTermsAccepted=true it fades out. With
            // consentVisible=false it stays hidden even while unchecked, so the caller decides
            // when errors appear.
            AnimatedVisibility(
                visible = consentVisible && !aiTermsAccepted,
                enter = fadeIn(),
                exit = fadeOut()
            ) {

                // Error message when AI condition is NOT accepted
                Text(
                    text = stringResource(id = R.string.form_validation_errorMsg_ai_lbl),
                    textAlign = TextAlign.Start,
                    color = Color.Red,
                )
            }



            // Checkbox + label for AI conditions, with margin above
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_mid),
                        vertical = dimensionResource(R.dimen.margin_mid)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A controlled checkbox: it displays aiTermsAccepted and hands the toggled value
                // to onAiTermsAccepted without changing its own display.
                Checkbox(
                    checked = aiTermsAccepted,
                    onCheckedChange = onAiTermsAccepted,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(R.color.pnpRed),
                        uncheckedColor = colorResource(R.color.lightGray)
                    )
                )
                // weight(1f) gives the label whatever width remains after the checkbox and the
                // trailing spacer, so long text wraps rather than pushing the spacer out of the
                // row.
                AiConsentLabelText(
                    modifier = Modifier.weight(1f),
                    onOpenWebPage = onOpenWebPage
                )
                // Adds a margin_small gap after the label, on top of the row's own end padding.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
            }
        }

        /*
        * Margin between AI and general consent.
        *  */
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))


        // Follows the same visibility rule as the AI error but depends only on termsAccepted, so
        // each error can show or hide independently.
        AnimatedVisibility(
            visible = consentVisible && !termsAccepted,
            enter = fadeIn(),
            exit = fadeOut()
        ) {

            // Error message when general conditions are NOT accepted
            Text(
                text = stringResource(id = R.string.form_validation_errorMsg_general_lbl),
                textAlign = TextAlign.Start,
                color = Color.Red,
            )
        }

        // Checkbox + label for GENERAL conditions, with margin above
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = dimensionResource(R.dimen.margin_mid),
                    top = dimensionResource(R.dimen.margin_mid),
                    end = dimensionResource(R.dimen.margin_mid)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Controlled by termsAccepted; a toggle only reaches the caller through
            // onTermsAccepted.
            Checkbox(
                checked = termsAccepted,
                onCheckedChange = onTermsAccepted,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.pnpRed),
                    uncheckedColor = colorResource(R.color.lightGray)
                )
            )
            // Takes the remaining width like the AI label and shares the same onOpenWebPage
            // handler.
            FormValidationConsentLabelText(
                modifier = Modifier
                    .weight(1f)
                    .background(Color.White),
                onOpenWebPage = onOpenWebPage
            )
        }


        /*
        * If Marketing is visible.
        *  */
        if (showMarketingConsent) {
            // Unlike the general row, this row also pads its bottom. It has no error text because
            // nothing here treats marketing as required.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(
                        start = dimensionResource(R.dimen.margin_mid),
                        top = dimensionResource(R.dimen.margin_mid),
                        end = dimensionResource(R.dimen.margin_mid),
                        bottom = dimensionResource(R.dimen.margin_mid)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Controlled by marketingAccepted; a toggle only reaches the caller through
                // onMarketingAccepted.
                Checkbox(
                    checked = marketingAccepted,
                    onCheckedChange = onMarketingAccepted,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(R.color.pnpRed),
                        uncheckedColor = colorResource(R.color.lightGray)
                    )
                )
                // This is a plain string label with no link handling, styled from the Material
                // theme rather than the fixed colours used elsewhere.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.general_newsletter_consent_lbl),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

    }


}

/**
 * Shows every section with both terms unchecked and consentVisible true, so both red error
 * messages appear while the marketing box shows as checked.
 */
@Composable
@Preview()
fun ConsentSectionPreview() {
    // All callbacks are no-ops, so tapping a checkbox in an interactive preview leaves its state
    // unchanged.
    ConsentSection(
        termsAccepted = false,
        aiTermsAccepted = false,
        marketingAccepted = true,
        showMarketingConsent = true,
        showAiConsent = true,
        consentVisible = true,
        onTermsAccepted = {},
        onAiTermsAccepted = {},
        onMarketingAccepted = {},
        onOpenWebPage = {})
}
