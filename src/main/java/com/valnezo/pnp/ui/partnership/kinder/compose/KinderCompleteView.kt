/*
 * Shows a dialog that completes a user's account details after login, with one of three contents
 * picked in a fixed order. First comes a centered spinner, then the market-specific form, then the
 * generic account details form. The first two branches return from the dialog content early, so
 * only one of them is emitted per composition. The generic form reports each edit through its own
 * callback and submits through `onSubmit`. The market form reports a single `KinderNamFormResult`
 * through `onNamFormResult`.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.ui.auth.createAccount.compose.AccountDetailsForm
import com.valnezo.pnp.ui.partnership.kinder.KinderNamConsents
import com.valnezo.pnp.ui.partnership.kinder.KinderNamFormResult
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

/**
 * All field values and consent flags come from the caller, so changes appear only when the caller
 * updates them and recomposes this dialog.
 */
@Composable
fun KinderCompleteDialog(
    email: String,
    firstNameInit: String,
    lastNameInit: String,
    instant: Instant?,
    isLoading: Boolean,
    onFirstNameChange: (String) -> Unit,
    onNewsLetterConsentChange: (Boolean) -> Unit,
    onKinderMarketingConsentChange: (Boolean) -> Unit,
    onKinderProfilingConsentChange: (Boolean) -> Unit,
    onDateOfBirthChange: (Instant) -> Unit,
    onLastNameChange: (String) -> Unit,
    newsletterConsent: Boolean,
    // Only used by the generic account details form.
    onSubmit: (Map<String, String>, Map<String, String>) -> Unit = { _, _ -> },
    onDismiss: () -> Unit,
    kinderMarketingConsent: Boolean,
    kinderProfilingConsent: Boolean,
    // When both market and consents are set, the market-specific form is shown
    // instead of the generic account details form.
    market: KinderCrmMarket? = null,
    consents: KinderNamConsents? = null,
    kinderCustomerId: String? = null,
    onNamFormResult: (KinderNamFormResult) -> Unit = {},
    // Shows a generic error inside the market-specific form.
    showError: Boolean = false,
) {
    // A dismiss request only forwards to `onDismiss`, and the dialog stays on screen until the
    // caller stops composing it.
    Dialog(
        onDismissRequest = { onDismiss() },
    ) {
        // Nothing to prefill yet: show a spinner.
        if (market == null && firstNameInit.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ProgressIndicator(iconDrawable = painterResource(id = R.drawable.ic_snowflake),modifier = Modifier.align(
                    Alignment.Center
                ))
            }
            // Ends the dialog content here so that neither form is drawn under the spinner.
            return@Dialog
        }

        // If a market is set but consents are null, the spinner is skipped and the generic form
        // below is shown instead.
        if (market != null && consents != null) {
            // The date is taken in UTC, not the device zone, so 2000-01-01T23:30Z always becomes
            // 2000-01-01, and a null instant gives a null date.
            val dob = instant?.atZone(ZoneOffset.UTC)?.toLocalDate()
            // The form expects the inverse flag, so a profiling consent of false disables
            // profiling.
            val profilingDisabled = !kinderProfilingConsent
            val resolvedMarket = market
            val resolvedConsents = consents
            // This branch's title uses the same `_lbl` resource that the generic branch passes as
            // its label, not the `_tle` resource.
            val namFormLogInCompleteTitle = stringResource(id = R.string.kinderbundle_logincomplete_modal_lbl)
            // The string is read on every composition but passed only when `showError` is true,
            // and otherwise the form gets null.
            val genericError = stringResource(R.string.generic_error_lbl)
            KinderNamAccountDetailsForm(
                market = resolvedMarket,
                title = namFormLogInCompleteTitle,
                email = email,
                consents = resolvedConsents,
                marketingAccepted = kinderMarketingConsent,
                profilingDisabled = profilingDisabled,
                onDismiss = onDismiss,
                onResult = onNamFormResult,
                isLoading = isLoading,
                firstNameInit = firstNameInit,
                lastNameInit = lastNameInit,
                dobInit = dob,
                kinderCustomerId = kinderCustomerId,
                errorMessage = genericError.takeIf { showError },
            )
            return@Dialog
        }

        val logInCompleteTitle = stringResource(id = R.string.kinderbundle_logincomplete_modal_tle)
        val label = stringResource(id = R.string.kinderbundle_logincomplete_modal_lbl)
        val buttonLabel = stringResource(id = R.string.kinderbundle_logincomplete_modal_saveInfo_btn)
        val legalLabel = stringResource(id = R.string.kinder_accountDetails_mustBeOlderThan18toOptIn_lbl)
        // `remember` keeps one formatter across recompositions, so its default locale stays the
        // one captured when this branch first entered composition.
        val simpleDateFormat = remember { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()) }

        // The arguments are positional, so their order must match the `AccountDetailsForm`
        // parameter order. The profiling flag is inverted here as in the market branch, and the
        // ninth argument is always true.
        AccountDetailsForm(
            logInCompleteTitle,
            label,
            buttonLabel,
            legalLabel,
            simpleDateFormat,
            email,
            isLoading,
            !kinderProfilingConsent,
            true,
            newsletterConsent,
            kinderMarketingConsent,
            onFirstNameChange,
            onLastNameChange,
            onDateOfBirthChange,
            onNewsLetterConsentChange,
            onKinderMarketingConsentChange,
            onKinderProfilingConsentChange,
            onSubmit,
            onDismiss,
            firstNameInit,
            lastNameInit,
            instant,
        )
    }
}
