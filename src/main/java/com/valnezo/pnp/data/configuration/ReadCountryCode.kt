/*
 * Reads the configured country code, treating missing, non-String or empty values as null;
 * surrounding whitespace is kept.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class ReadCountryCode(private val configRepository: ConfigRepository) {
    operator fun invoke(): String? =
        (configRepository.getConfigValue("country") as? String)?.takeIf { it.isNotEmpty() }
}
