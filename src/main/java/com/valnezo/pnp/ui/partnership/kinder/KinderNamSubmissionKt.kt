/*
 * Turns the Kinder NAM form into data to submit. kinderNamConsents decides which optional consents
 * the form shows, using the market, the tag date, the user's existing tags and the PnP email
 * opt-in. kinderNamSubmission then takes that same KinderNamConsents with the form result to build
 * the profile update, the mandatory document acceptances and the consent tags.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.configuration.KinderCrmRules
import com.valnezo.pnp.data.profile.ProfileDto
import ugm.sdk.pnp.user.v1.OptInState

/**
 * Both Kinder flags check a market- and date-specific tag from KinderCrmRules against userTags,
 * while the PnP flag depends only on the current email opt-in.
 */
internal fun kinderNamConsents(
    market: KinderCrmMarket,
    userTags: List<String>,
    marketingOptinEmail: OptInState,
    tagDate: String,
): KinderNamConsents = KinderNamConsents(
    showsKinderEmailConsent = KinderCrmRules.showsConsent(
        KinderCrmRules.emailConsentTag(market, tagDate),
        userTags,
    ),
    showsKinderSmsConsent = KinderCrmRules.showsConsent(
        KinderCrmRules.smsConsentTag(market, tagDate),
        userTags,
    ),
    showsPnpEmailConsent = KinderCrmRules.showsPnpEmailConsent(marketingOptinEmail),
)

/**
 * Names are trimmed, and a null phone keeps the profile's number. Every mandatory document maps to
 * the same acceptance phrase. A Kinder tag is requested only when that consent was both shown and
 * checked, so a checked value for a hidden box is ignored.
 */
internal fun kinderNamSubmission(
    profile: ProfileDto,
    result: KinderNamFormResult,
    market: KinderCrmMarket,
    consents: KinderNamConsents,
    tagDate: String,
): KinderNamSubmission = KinderNamSubmission(
    profile = profile.copy(
        firstName = UserName(result.firstName.trim()),
        lastName = UserName(result.lastName.trim()),
        birthDate = result.birthDate,
        marketingOptinEmail = if (consents.showsPnpEmailConsent) {
            // When the PnP box is shown, checked gives EXPLICIT_CONSENT and unchecked gives
            // EXPLICIT_REFUSAL.
            if (result.isPnpEmailConsentChecked) OptInState.EXPLICIT_CONSENT else OptInState.EXPLICIT_REFUSAL
        } else {
            // When the box is hidden, the existing opt-in state is kept.
            profile.marketingOptinEmail
        },
        phoneNumber = result.phoneNumber ?: profile.phoneNumber,
    ),
    acceptedConsents = KinderCrmRules.MANDATORY_CONSENT_DOCUMENTS.associateWith { result.acceptancePhrase },
    tags = KinderCrmRules.consentTags(
        market,
        tagDate,
        consents.showsKinderEmailConsent && result.isKinderEmailConsentChecked,
        consents.showsKinderSmsConsent && result.isKinderSmsConsentChecked,
    ),
)
