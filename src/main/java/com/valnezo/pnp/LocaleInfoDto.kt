/*
 * Serializable value pairing a language code with a flag URL and an offer flag.
 */
package com.valnezo.pnp

import java.io.Serializable

data class LocaleInfoDto(
    val isLimitedOffer: Boolean,
    val languageCode: String,
    val flagUrl: String
) : Serializable
