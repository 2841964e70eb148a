/*
 * Shows a modal dialog for finishing sign-up by wrapping AccountDetailsForm. It forwards the
 * caller's callbacks and flags to the form unchanged. It reads the localized legal titles and URLs
 * once per composition. It shares those titles between a consent label value and a linked consent
 * block. Apart from a remembered date formatter, the dialog keeps no state, so the caller owns
 * every field value and the submit state.
 */
package com.valnezo.pnp.ui.auth.createAccount.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.composeHelpers.ConsentLabelText
import com.valnezo.pnp.ui.helpers.composeHelpers.getConsentLabelTextValue
import com.valnezo.pnp.ui.themes.getColorFromAttribute

import java.text.DateFormat
import java.time.Instant
import java.util.Locale

/**
 * The defaults exist so the preview renders: with consent hidden and submit disabled, the preview
 * shows a form with no consent block and an inactive button.
 */
@Composable
@Preview
fun NewUserDialog(
    email: String = "user@mail.example",
    onEmailChange: (String) -> Unit = { },
    onNewsletterChange: (Boolean) -> Unit = {},
    onTermsChange: (Boolean) -> Unit = {},
    onPrivacyChange: (Boolean) -> Unit = {},
    onDateOfBirthChange: (Instant) -> Unit = {},
    onLastNameChange: (String) -> Unit = {},
    isFormEnabled: Boolean = true,
    onValidate: (Map<String,String>,Map<String, String>) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = {},
    hideConsent: Boolean = true,
    isConsentDisabled: Boolean = true,
    isSubmitEnabled: Boolean = false,
) {
    // onDismiss is also passed to the form below, so both a dialog dismiss request and the form's
    // own dismiss path reach the same caller callback.
    Dialog(onDismissRequest = { onDismiss() }) {
        // The context is read here in composable scope because the link-click lambda below is not
        // composable and cannot read LocalContext itself.
        val context = LocalContext.current
        // These URLs are resolved even when hideConsent is true, but only the consent block uses
        // them.
        val termsUrl = stringResource(R.string.term_of_service_url)
        val termsSaleUrl = stringResource(R.string.term_of_sale_url)
        val privacyUrl = stringResource(R.string.privacy_url)
        val noticeUrl = stringResource(R.string.notice_at_collection_url)
        // The same titles feed both getConsentLabelTextValue and ConsentLabelText, so the label
        // value and the visible links stay in step.
        val termsTitle = stringResource(R.string.generic_terms_of_use_tle)
        val termsSaleTitle = stringResource(R.string.generic_terms_of_sale_tle)
        val privacyTitle = stringResource(R.string.generic_privacy_tle)
        val noticeTitle = stringResource(R.string.page_noticeatcollection_tle)
        // The result reaches the form only when consent is neither hidden nor disabled. For
        // example, with hideConsent false and isConsentDisabled true, the links still show but
        // consentLabelText is null.
        val consentValueLabelText = getConsentLabelTextValue(
            termsTitle = termsTitle,
            termsSaleTitle = termsSaleTitle,
            privacyTitle = privacyTitle,
            noticeTitle = noticeTitle
        )
        AccountDetailsForm(
            titleFormText = stringResource(R.string.authentication_finishSigningUp_tle),
            fullDescriptionText = stringResource(R.string.login_not_associate_lbl),
            buttonText = stringResource(R.string.authentication_finishCreatingAccount_btn),
            dateOfBirthExceptionText = "must be at least 18 to proceed",
            formattedDate = remember {
                // remember keeps one formatter across recompositions. It uses SHORT style, and the
                // locale is read once, when first composed.
                DateFormat.getDateInstance(
                    DateFormat.SHORT,
                    Locale.getDefault()
                )
            },
            email = email,
            isValidate = true,
            isEdit = true,
            hideConsent = hideConsent,
            isFormEnabled = isFormEnabled,
            isSubmitEnabled = isSubmitEnabled,
            onEmailChange = onEmailChange,
            onNewsletterChange = onNewsletterChange,
            onTermsChange = onTermsChange,
            onPrivacyChange = onPrivacyChange,
            onDateOfBirthChange = onDateOfBirthChange,
            onLastNameChange = onLastNameChange,
            onValidate = onValidate,
            onDismiss = onDismiss,
            consentLabelText = if (hideConsent || isConsentDisabled) null else consentValueLabelText,
            content = {
                if (!hideConsent) {
                    // This renders only when consent is shown. Each link opens through openWebPage
                    // with the captured context, and errorColor comes from the theme's colorError
                    // attribute.
                    ConsentLabelText(
                        openWebPage = { url -> openWebPage(context = context, url = url) },
                        termsTitle = termsTitle,
                        termsSaleTitle = termsSaleTitle,
                        privacyTitle = privacyTitle,
                        noticeTitle = noticeTitle,
                        termsUrl = termsUrl,
                        termsSaleUrl = termsSaleUrl,
                        privacyUrl = privacyUrl,
                        noticeUrl = noticeUrl,
                        errorColor = getColorFromAttribute(R.attr.colorError)
                    )
                }
            },
        )
    }
}
