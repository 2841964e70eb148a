/*
 * Builds the login screen, which shows social login, email entry or email confirmation content
 * according to a LoginViewState, with a shared primary button and consent text below. Text typed
 * in the email step is checked locally against a regex and kept in remembered state. That state
 * gates the primary button and supplies the address shown on the confirmation step. Legal link
 * callbacks get maps from link keys to one composed consent sentence, either the kinder or the
 * standard wording. KinderConsentLabelText tags each linked phrase with a "URL" annotation, and a
 * tap handler matches the tapped character against the last text layout to open that URL.
 */
package com.valnezo.pnp.ui.auth.loginMethod.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.auth.loginMethod.LoginViewState
import com.valnezo.pnp.ui.auth.loginMethod.view.checkemail.ConfirmEmailView
import com.valnezo.pnp.ui.auth.loginMethod.view.enteremail.EnterEmailLoginView
import com.valnezo.pnp.ui.auth.loginMethod.view.loginsocials.LoginSocials
import com.valnezo.pnp.ui.helpers.composeHelpers.ConsentLabelText
import com.valnezo.pnp.ui.helpers.composeHelpers.getConsentLabelTextValue
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton

@Composable
@Preview
fun LoginMethodView(
    urls: AssetUrls = AssetUrls(mapOf()),
    onSocialLegalLinkClick: (Map<String, String>) -> Unit = {},
    showSocialButtons: Boolean = true,
    onEmailLegalLinkClick: (Map<String, String>) -> Unit = {},
    showAllSocials: Boolean = true,
    onPrimaryClick: () -> Unit = {},
    canContinue: Boolean = true,
    onSocialsLoginClick: () -> Unit = {},
    state: LoginViewState = LoginViewState.ENTER_EMAIL,
    onEmailChanged: (String) -> Unit = {},
    initialEmail: String = "",
    onConfirmClick: () -> Unit = {},
    errorMessage: String? = null,
    isLoading: Boolean = true,
    isSocialsLoading: Boolean = false,
    emailFieldFlags: Int = 0,
    isKinderAccount: Boolean = true,
) {
    // Seeded from canContinue only on first composition, because remember has no key; later
    // changes to canContinue do not reset it. The button still ANDs canContinue, so if canContinue
    // starts false the button stays disabled until a valid email is typed, even after canContinue
    // turns true.
    var isEmailValid by remember { mutableStateOf(canContinue) }
    val regex = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\$")
    // Seeded from initialEmail, then updated by typing in the email field, so the confirm screen
    // shows the email in use.
    var emailText by remember { mutableStateOf(initialEmail) }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))
        // Social content exists only in the SOCIAL state; AnimatedVisibility animates it in and
        // out as the state changes.
        AnimatedVisibility(visible = state == LoginViewState.SOCIAL) {
            val termsOfUse = stringResource(R.string.generic_terms_of_use_tle)
            val termsOfSale = stringResource(R.string.generic_terms_of_sale_tle)
            val privacyPolicy = stringResource(R.string.generic_privacy_tle)
            val noticeAtCollection = stringResource(R.string.page_noticeatcollection_tle)
            val consentLabelText = getConsentLabelTextValue(
                termsOfUse, termsOfSale, privacyPolicy, noticeAtCollection
            )

            // Plain-string kinder wording, built from the same four titles so it matches the
            // standard wording's inputs.
            val kinderConsentLabelText = getKinderConsentLabelTextValue(
                termsOfUse, termsOfSale, privacyPolicy, noticeAtCollection
            )
            // Remembered with keys so the lambda is rebuilt when the callback, the account type or
            // either label text changes; otherwise a stale closure would send old text.
            val onLegalClick = remember(
                onSocialLegalLinkClick,
                isKinderAccount,
                consentLabelText,
                kinderConsentLabelText
            ) {
                {
                    // Every key maps to the same full sentence, not to a URL. Standard accounts
                    // get 4 entries and kinder accounts get 6, adding the two kinder-specific
                    // keys.
                    val links = if (!isKinderAccount) {
                        mapOf(
                            "terms-of-use" to consentLabelText,
                            "terms-of-sale" to consentLabelText,
                            "privacy-policy" to consentLabelText,
                            "notice-at-collection" to consentLabelText
                        )
                    } else {
                        mapOf(
                            "terms-of-use" to kinderConsentLabelText,
                            "terms-of-sale" to kinderConsentLabelText,
                            "privacy-policy" to kinderConsentLabelText,
                            "notice-at-collection" to kinderConsentLabelText,
                            "kinder-privacy-policy" to kinderConsentLabelText,
                            "kinder-terms-of-use" to kinderConsentLabelText

                        )
                    }
                    onSocialLegalLinkClick(links)
                }
            }

            // Built the same way as onLegalClick, but routed to the email legal callback, so the
            // social and email paths can be handled separately.
            val onEmailLegalClick = remember(
                onEmailLegalLinkClick,
                isKinderAccount,
                consentLabelText,
                kinderConsentLabelText
            ) {
                {
                    val emailLinks = if (!isKinderAccount) {
                        mapOf(
                            "terms-of-use" to consentLabelText,
                            "terms-of-sale" to consentLabelText,
                            "privacy-policy" to consentLabelText,
                            "notice-at-collection" to consentLabelText
                        )
                    } else {
                        mapOf(
                            "terms-of-use" to kinderConsentLabelText,
                            "terms-of-sale" to kinderConsentLabelText,
                            "privacy-policy" to kinderConsentLabelText,
                            "notice-at-collection" to kinderConsentLabelText,
                            "kinder-privacy-policy" to kinderConsentLabelText,
                            "kinder-terms-of-use" to kinderConsentLabelText
                        )
                    }
                    onEmailLegalLinkClick(emailLinks)
                }
            }

            // The kinder flag given to LoginSocials comes from showAllSocials, not from
            // isKinderAccount, so the two flags can disagree.
            LoginSocials(
                showSocialButtons = showSocialButtons,
                showAllSocial = showAllSocials,
                onSocialLegalLinkClick = onLegalClick,
                onEmailLegalLinkClick = onEmailLegalClick,
                onSocialsLoginClick = onSocialsLoginClick,
                isKinderAccount = !showAllSocials,
                isSocialsLoading = isSocialsLoading
            )
        }
        AnimatedVisibility(visible = state == LoginViewState.ENTER_EMAIL) {
            // Forwards the text, stores it for the confirmation step, then revalidates; an empty
            // string is rejected before the regex runs.
            val emailChanged = { text: String ->
                onEmailChanged(text)
                emailText = text
                isEmailValid = text.isNotEmpty() && regex.matches(text)
            }
            // The lambda writes through the emailText and isEmailValid state delegates, so keeping
            // an older instance still updates current state.
            val emailChangedRemember = remember(onEmailChanged, regex) { emailChanged }

            // The field gets initialEmail rather than emailText, so it starts from the caller's
            // value whenever it is composed.
            EnterEmailLoginView(
                emailChanged = emailChangedRemember,
                initialEmail = initialEmail,
                isLoading = isLoading,
                emailFieldFlags = emailFieldFlags
            )
        }

        AnimatedVisibility(visible = state == LoginViewState.CONFIRM_EMAIL) {
            // Shows emailText, the last value typed or the seeded initialEmail if nothing was
            // typed.
            ConfirmEmailView(
                onConfirmClick = onConfirmClick,
                urls = urls,
                email = emailText
            )
        }

        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))
        // The button is 70% of the width, and its label comes from getButtonText. The email check
        // applies in every state, so an invalid email also disables it on the social and confirm
        // steps.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = getButtonText(state),
            onClick = onPrimaryClick,
            enabled = canContinue && isEmailValid && !isLoading,
        )
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

        // The URLs and context are read outside AnimatedVisibility so both consent variants share
        // them.
        val termsOfServiceUrl = stringResource(id = R.string.term_of_service_url)
        val termsOfSaleUrl = stringResource(id = R.string.term_of_sale_url)
        val privacyUrl = stringResource(id = R.string.privacy_url)
        val noticeAtCollectionUrl = stringResource(id = R.string.notice_at_collection_url)
        val context = LocalContext.current

        // Consent text is hidden only on the confirm step and is shown on the social and email
        // steps.
        AnimatedVisibility(
            visible = state != LoginViewState.CONFIRM_EMAIL
        ) {
            // Both variants open the tapped link through context.openWebPage, and both get the
            // same titles, URLs and error colour; only the layout of the wording differs.
            if (isKinderAccount) KinderConsentLabelText(
                onClick = { url -> context.openWebPage(url) },
                termsOfUse = stringResource(R.string.generic_terms_of_use_tle),
                termsOfSale = stringResource(R.string.generic_terms_of_sale_tle),
                privacyPolicy = stringResource(R.string.generic_privacy_tle),
                noticeAtCollection = stringResource(R.string.page_noticeatcollection_tle),
                termsOfUseUrl = termsOfServiceUrl,
                termsOfSaleUrl = termsOfSaleUrl,
                privacyPolicyUrl = privacyUrl,
                noticeAtCollectionUrl = noticeAtCollectionUrl,
                color = getColorFromAttribute(R.attr.colorError)
            )
            else
                ConsentLabelText(
                    onClick = { url -> context.openWebPage(url) },
                    termsOfUse = stringResource(R.string.generic_terms_of_use_tle),
                    termsOfSale = stringResource(R.string.generic_terms_of_sale_tle),
                    privacyPolicy = stringResource(R.string.generic_privacy_tle),
                    noticeAtCollection = stringResource(R.string.page_noticeatcollection_tle),
                    termsOfUseUrl = termsOfServiceUrl,
                    termsOfSaleUrl = termsOfSaleUrl,
                    privacyPolicyUrl = privacyUrl,
                    noticeAtCollectionUrl = noticeAtCollectionUrl,
                    color = getColorFromAttribute(R.attr.colorError)
                )
        }
    }
}

@Composable
fun getButtonText(loginViewState: LoginViewState): String {
    return when (loginViewState) {
        LoginViewState.SOCIAL -> stringResource(R.string.authentication_continueWithEmail_btn)
        LoginViewState.ENTER_EMAIL -> stringResource(R.string.general_confirm_email_hnt)
        LoginViewState.CONFIRM_EMAIL -> stringResource(R.string.general_close_lbl)
    }
}

/**
 * Joins the same pieces as KinderConsentLabelText, in the same order, into one unannotated string.
 * The notice label's format argument is filled with an empty string so the title can follow it
 * directly.
 */
@Composable
fun getKinderConsentLabelTextValue(
    termsOfUse: String, termsOfSale: String, privacyPolicy: String, noticeAtCollection: String
) = stringResource(R.string.kinder_authentication_legalText1_lbl) + " " +
        termsOfUse + ", " +
        termsOfSale + " " +
        stringResource(R.string.terms_particule2_lbl) + " " +
        privacyPolicy + ". " +
        stringResource(R.string.login_noticeatcollection_lbl, "") +
        noticeAtCollection + ". " +
        stringResource(R.string.kinder_authentication_legalText2_lbl) + " " +
        stringResource(R.string.kinderbundle_italy_terms1_text1_lbl) + " " +
        stringResource(R.string.terms_particule2_lbl) + " " +
        stringResource(R.string.kinderbundle_italy_terms1_text2_lbl)

/**
 * Draws the kinder consent paragraph with six tappable phrases. Each phrase carries its URL as a
 * "URL" string annotation, and a tap on one calls onClick with that URL. The defaults let the
 * preview render without real data.
 */
@Composable
@Preview(showBackground = true)
fun KinderConsentLabelText(
    onClick: (String) -> Unit = {},
    termsOfUse: String = "terms of use",
    termsOfSale: String = "terms of sale",
    privacyPolicy: String = "privacy policy",
    noticeAtCollection: String = "notice at collection",
    termsOfUseUrl: String = "terms of use url",
    termsOfSaleUrl: String = "terms of sale url",
    privacyPolicyUrl: String = "privacy policy url",
    noticeAtCollectionUrl: String = "notice at collection url",
    color: Color = getColorFromAttribute(R.attr.colorError),
) {
    val italy_terms1_text1 = stringResource(R.string.kinderbundle_italy_terms1_text1_lbl)
    val italy_terms1_text2 = stringResource(R.string.kinderbundle_italy_terms1_text2_lbl)
    // Without format arguments stringResource returns the raw pattern, so the %s placeholder is
    // removed here to avoid showing it literally.
    val noticeAtCollectionText =
        stringResource(R.string.login_noticeatcollection_lbl).replace("%s", "")

    val noticeAtCollectionItalyTerms1 = stringResource(R.string.kinderbundle_italy_terms1_url2_lbl)

    // The last link uses this resource URL, not the termsOfSaleUrl parameter, so callers cannot
    // override it.
    val termOfSaleUrl = stringResource(R.string.term_of_sale_url)

    // Each link follows the same steps: push an annotation, append styled text, then pop. The pop
    // must come after withStyle so the annotation covers only the link text; without it, the
    // following plain text would be tappable too.
    val annotatedText = buildAnnotatedString {
        append(stringResource(R.string.kinder_authentication_legalText1_lbl))

        pushStringAnnotation(tag = "URL", annotation = termsOfUseUrl)
        withStyle(
            SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            // The leading space sits inside the annotated span, so tapping that space also opens
            // the terms of use.
            append(" $termsOfUse")
        }
        pop()

        append(", ")

        pushStringAnnotation(
            tag = "URL", annotation = termsOfSaleUrl
        )
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append("$termsOfSale")
        }
        pop()

        append(" ${stringResource(R.string.terms_particule2_lbl)} ")

        pushStringAnnotation(tag = "URL", annotation = privacyPolicyUrl)
        withStyle(
            SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(privacyPolicy)
        }
        pop()

        // Closes the privacy sentence and adds the notice label, whose placeholder was removed
        // above.
        append(". $noticeAtCollectionText")

        pushStringAnnotation(tag = "URL", annotation = noticeAtCollectionUrl)
        withStyle(
            SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(noticeAtCollection)
        }
        pop()

        append(". ${stringResource(R.string.kinder_authentication_legalText2_lbl)} ")
        // The first kinder-specific link points to its own resource URL, separate from the notice
        // URL passed in.
        pushStringAnnotation(tag = "URL", annotation = noticeAtCollectionItalyTerms1)
        withStyle(
            SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(italy_terms1_text1)
        }
        pop()


        append(" ${stringResource(R.string.terms_particule2_lbl)} ")
        pushStringAnnotation(tag = "URL", annotation = termOfSaleUrl)
        withStyle(
            SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(italy_terms1_text2)
        }

        // Closes the last annotation before the builder finishes, so the annotation ranges stay
        // balanced.
        pop()
    }
    // Remembered state: written in onTextLayout and read only by the tap handler. Until the
    // first layout it is null and taps do nothing.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // pointerInput is keyed on annotatedText, so the tap detector restarts with the new text and
    // does not look up offsets in an old string.
    BasicText(text = annotatedText,
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_large),
            end = dimensionResource(R.dimen.margin_large)
        )
            .pointerInput(annotatedText) {
                // Open the URL annotated at the tapped character, if any
                detectTapGestures { position ->
                    textLayoutResult?.let { layoutResult ->
                        val offset = layoutResult.getOffsetForPosition(position)
                        // Passing the same offset as start and end returns only annotations
                        // covering the tapped character. Links do not overlap, so firstOrNull
                        // picks the single match; a tap on plain text finds none and does nothing.
                        annotatedText.getStringAnnotations(
                            tag = "URL", start = offset, end = offset
                        ).firstOrNull()?.let { annotation ->
                            onClick(annotation.item)
                        }
                    }
                }
            },
        onTextLayout = { textLayoutResult = it },
        style = MaterialTheme.typography.labelSmall.copy(
            color = getColorFromAttribute(R.attr.text_weaker), textAlign = TextAlign.Center
        )
    )
}
