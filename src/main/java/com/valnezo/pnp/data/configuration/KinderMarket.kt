package com.valnezo.pnp.data.configuration

/**
 * Kinder market tier, derived from the country code and the language.
 */
enum class KinderMarket(val hasItalyCrm: Boolean) {
    TIER_1_ITALY(hasItalyCrm = true),
    TIER_1_CALL(hasItalyCrm = false),
    TIER_1_NO_CALL(hasItalyCrm = false),
    TIER_2(hasItalyCrm = false);

    companion object {
        private const val ITALY = "IT"

        /** Country code -> languages that get a call in that country. */
        private val CALL_COUNTRY_LANGUAGES = mapOf(
            "IT" to setOf("it"),
            "PL" to setOf("pl"),
            "DE" to setOf("de"),
            "FR" to setOf("fr"),
            "GB" to setOf("en"),
            "CA" to setOf("en", "fr"),
            "US" to setOf("en"),
        )

        /** Countries without a call that still count as tier 1. */
        private val NO_CALL_COUNTRIES = setOf("BE", "LU", "NL", "CH", "AT", "AU", "ES", "CZ", "SK")

        fun of(countryCode: String, language: String): KinderMarket {
            // Trims and uppercases the country, then maps "UK" to "GB" so both spellings reach the
            // same entry.
            val country = countryCode.trim().uppercase().let { if (it == "UK") "GB" else it }
            // Keeps only the primary language subtag, so "en-CA", "en_CA" and " EN " all become
            // "en".
            val lang = language.trim().substringBefore('-').substringBefore('_').lowercase()
            val callLanguages = CALL_COUNTRY_LANGUAGES[country].orEmpty()
            val isCall = lang in callLanguages
            return when {
                // Only Italy with "it" gets the Italy CRM tier.
                isCall && country == ITALY -> TIER_1_ITALY
                isCall -> TIER_1_CALL
                // A call country whose language gets no call, such as CA with "de", still lands
                // here rather than in TIER_2.
                country in CALL_COUNTRY_LANGUAGES || country in NO_CALL_COUNTRIES -> TIER_1_NO_CALL
                else -> TIER_2
            }
        }
    }
}
