package com.valnezo.pnp.data.configuration

import java.util.Locale

/**
 * Countries offered for the Kinder call phone field, with their ISO code and calling code.
 */
internal enum class KinderCallCountry(val isoCode: String, val callingCode: String) {
    POLAND(isoCode = "PL", callingCode = "48"),
    ITALY(isoCode = "IT", callingCode = "39"),
    GERMANY(isoCode = "DE", callingCode = "49"),
    FRANCE(isoCode = "FR", callingCode = "33"),
    UNITED_KINGDOM(isoCode = "GB", callingCode = "44"),
    CANADA(isoCode = "CA", callingCode = "1"),
    /**
     * Canada and the US share calling code 1, so callingCode alone cannot identify a country.
     */
    UNITED_STATES(isoCode = "US", callingCode = "1");

    /**
     * e.g. "+39" for Italy.
     */
    val dialPrefix get() = "+$callingCode"

    /** `isoCode:dialPrefix:number`, e.g. `IT:+39:3331234567`. */
    fun encodePhoneNumber(number: String): String = "$isoCode:$dialPrefix:$number"

    companion object {
        /** Language -> call country; anything unknown falls back to Italy. */
        private val BY_LANGUAGE = mapOf(
            "pl" to POLAND,
            "it" to ITALY,
            "de" to GERMANY,
            "fr" to FRANCE,
            "en" to UNITED_KINGDOM,
        )

        /** Countries picked by country code when the language is one of the listed ones. */
        private val COUNTRY_LANGUAGES = mapOf(
            CANADA to setOf("en", "fr"),
            UNITED_STATES to setOf("en"),
        )

        fun forLanguage(language: String?, countryCode: String? = null): KinderCallCountry {
            // "fr-CA" and "en_US" reduce to "fr" and "en"; a null language becomes empty and ends
            // at Italy.
            val key = language.orEmpty().trim().substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
            val country = countryCode?.trim()?.uppercase(Locale.ROOT)
            // A country and language pair wins over language alone: en with CA gives Canada, en
            // with DE gives the United Kingdom.
            return COUNTRY_LANGUAGES.entries
                .firstOrNull { (picked, languages) -> picked.isoCode == country && key in languages }
                ?.key
                ?: BY_LANGUAGE[key]
                ?: ITALY
        }
    }
}
