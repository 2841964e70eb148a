/*
 * Holds top-level composable lambdas. Three render one piece of text each: the email and SMS
 * consent notices through LegalText, and a small date-of-birth prompt. Two render
 * KinderNamAccountDetailsForm for one market each, with fixed sample values and callbacks that do
 * nothing. Each lambda reads string resources, so it can only run inside a composition.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.ui.partnership.kinder.KinderNamConsents
import java.time.LocalDate

/**
 * The email terms string is wrapped in an AnnotatedString with no spans, because LegalText is
 * given annotated text rather than a plain String.
 */
val legalTextEmailLambda: @Composable () -> Unit = {
    LegalText(
        text = AnnotatedString(
            text = stringResource(
                id = R.string.kinderbundle_ca_terms_email_lbl,
            ),
        ),
    )
}

/**
 * Same shape as the email lambda, but shows the SMS terms string.
 */
val legalTextSmsLambda: @Composable () -> Unit = {
    LegalText(
        text = AnnotatedString(
            text = stringResource(
                id = R.string.kinderbundle_ca_terms_sms_lbl,
            ),
        ),
    )
}

val dateOfBirthChooseLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(
            id = R.string.kinderbundle_logincomplete_dateofbirth_choose_lbl,
        ),
        style = MaterialTheme.typography.bodySmall,
    )
}


/**
 * United States sample with all three consent flags true and the form online, and it also passes
 * firstName.
 */
val previewUnitedStatesLambda: @Composable () -> Unit = {
    val market = KinderCrmMarket.UNITED_STATES
    val consents = KinderNamConsents(true, true, true)
    KinderNamAccountDetailsForm(
        market = market,
        description = "Please complete your parent/guardian account info as per the Kinder Club privacy policy.",
        email = "parent@example.com",
        consents = consents,
        isProcessing = false,
        isOnline = true,
        onDismissRequest = { },
        onSubmit = { },
        firstName = "Mary",
        dateOfBirth = LocalDate.of(1988, 4, 12),
    )
}


/**
 * Compared with the United States sample, the third consent is false and the form is offline.
 * firstName is left out, so its default applies.
 */
val previewCanadaLambda: @Composable () -> Unit = {
    val market = KinderCrmMarket.CANADA
    val consents = KinderNamConsents(true, true, false)
    KinderNamAccountDetailsForm(
        market = market,
        description = "Add details and your email to unlock the full experience",
        email = "parent@example.com",
        consents = consents,
        isProcessing = false,
        isOnline = false,
        onDismissRequest = { },
        onSubmit = { },
        dateOfBirth = LocalDate.of(2015, 4, 12),
    )
}
