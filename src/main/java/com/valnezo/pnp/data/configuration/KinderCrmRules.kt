package com.valnezo.pnp.data.configuration

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.valnezo.pnp.data.profile.ProfileDto
import java.time.LocalDate
import ugm.sdk.pnp.user.v1.OptInState

/**
 * Client-side validation rules for the Kinder CRM signup and profile-update flows.
 */
object KinderCrmRules {

    private const val MIN_AGE = 18L

    /**
     * Exclusive bound: someone turning 18 today is accepted, someone turning 89 today is rejected.
     */
    private const val MAX_AGE = 89L

    /** Consent documents that must be accepted. */
    val MANDATORY_CONSENT_DOCUMENTS = listOf(
        "terms-of-use",
        "terms-of-sale",
        "privacy-policy",
        "notice-at-collection",
        "kinder-terms-of-use",
        "kinder-privacy-policy",
    )

    /** At least [MIN_AGE] years old and younger than [MAX_AGE] years on [today]. */
    fun isAgeEligible(birthDate: LocalDate, today: LocalDate = LocalDate.now()): Boolean =
        birthDate <= today.minusYears(MIN_AGE) && birthDate > today.minusYears(MAX_AGE)

    /**
     * Obtained on first use rather than when the object initializes.
     */
    private val phoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    /** The number normalized to E.164 (`+39333...`), or null when it is not valid for [region]. */
    fun e164PhoneNumber(input: String, region: String): String? {
        val raw = input.trim()
        // Blank input yields null here; isPhoneNumberAcceptable accepts blank input separately.
        if (raw.isEmpty()) return null
        return try {
            // The region supplies the country code for numbers written without a leading +.
            val parsed = phoneNumberUtil.parse(raw, region)
            // Checked against the given region, so a number valid only in another country still
            // yields null.
            if (phoneNumberUtil.isValidNumberForRegion(parsed, region)) {
                phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
            } else {
                null
            }
        } catch (_: NumberParseException) {
            null
        }
    }

    /** A blank number is acceptable; otherwise it must be valid for [region]. */
    fun isPhoneNumberAcceptable(input: String, region: String): Boolean =
        input.isBlank() || e164PhoneNumber(input, region) != null

    /** The national-format rendering of an E.164 number, or the input when it can't be parsed. */
    fun nationalPhoneNumber(e164: String, region: String): String {
        return try {
            phoneNumberUtil.format(
                phoneNumberUtil.parse(e164, region),
                PhoneNumberUtil.PhoneNumberFormat.NATIONAL,
            )
        } catch (_: NumberParseException) {
            // The input comes back unchanged, so callers always have something to display.
            e164
        }
    }

    /** The email-consent tag prefixed with [tagDate], null when the market has none. */
    fun emailConsentTag(market: KinderCrmMarket, tagDate: String): String? =
        market.emailConsentTag?.let { "$tagDate$it" }

    /** The SMS-consent tag prefixed with [tagDate], null when the market has none. */
    fun smsConsentTag(market: KinderCrmMarket, tagDate: String): String? =
        market.smsConsentTag?.let { "$tagDate$it" }

    /**
     * Whether a consent block applies: there is a season tag and the user does not
     * carry it yet.
     */
    fun showsConsent(seasonTag: String?, userTags: List<String>): Boolean =
        seasonTag != null && seasonTag !in userTags

    /**
     * The email-consent checkbox is shown unless the user already granted consent,
     * explicitly or implicitly.
     */
    fun showsPnpEmailConsent(marketingOptinEmail: OptInState): Boolean =
        marketingOptinEmail != OptInState.EXPLICIT_CONSENT &&
            marketingOptinEmail != OptInState.IMPLICIT_CONSENT

    /**
     * The consent tags to set - only for the opt-ins the user actually ticked.
     */
    fun consentTags(
        market: KinderCrmMarket,
        tagDate: String,
        isEmailConsentChecked: Boolean,
        isSmsConsentChecked: Boolean,
    ): List<String> {
        // listOfNotNull drops any tag that is unticked or that the market lacks, so Italy always
        // yields an empty list.
        return listOfNotNull(
            emailConsentTag(market, tagDate)?.takeIf { isEmailConsentChecked },
            smsConsentTag(market, tagDate)?.takeIf { isSmsConsentChecked },
        )
    }

    /** True when first name, last name or birthday is missing. */
    fun isMissingNamInformation(profile: ProfileDto): Boolean =
        profile.firstName?.value.isNullOrBlank()
            || profile.lastName?.value.isNullOrBlank()
            || profile.birthday == null
}
