package com.valnezo.pnp.data.configuration

/**
 * Kinder markets with CRM handling, each with its optional email and SMS consent tags.
 */
enum class KinderCrmMarket(
    /** ISO 3166-1 alpha-2 region for phone-number parsing. */
    val phoneRegion: String?,
    val emailConsentTag: String?,
    val smsConsentTag: String?,
) {
    ITALY(phoneRegion = "IT", emailConsentTag = null, smsConsentTag = null),
    UNITED_STATES(
        phoneRegion = "US",
        emailConsentTag = "Kinder_US_email",
        smsConsentTag = "Kinder_US_SMS",
    ),
    CANADA(
        phoneRegion = "CA",
        emailConsentTag = "Kinder_CA_email",
        smsConsentTag = "Kinder_CA_SMS",
    );

    /**
     * True for the US and Canada.
     */
    val isNorthAmerica get() = this != ITALY

    companion object {
        /** null when the country code is blank or does not map to a CRM market. */
        fun of(countryCode: String?, language: String): KinderCrmMarket? {
            return of(countryCode) { language }
        }

        /**
         * The language lambda runs only for codes other than US and CA.
         */
        fun of(countryCode: String?, language: () -> String): KinderCrmMarket? {
            if (countryCode.isNullOrBlank()) return null
            // Case and surrounding spaces are ignored, so " us " maps to the US.
            return when (countryCode.trim().uppercase()) {
                "US" -> UNITED_STATES
                "CA" -> CANADA
                else -> ITALY.takeIf {
                    // Any other code counts as Italy only when KinderMarket rates it tier-1 Italy;
                    // otherwise the result is null.
                    KinderMarket.of(countryCode, language()) == KinderMarket.TIER_1_ITALY
                }
            }
        }
    }
}
