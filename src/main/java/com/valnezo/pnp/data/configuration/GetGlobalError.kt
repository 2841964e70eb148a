/*
 * Reads the showGlobalErrorMessage config value, falling back to false when it is missing or not a
 * Boolean.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class GetGlobalError(private val configRepository: ConfigRepository) {
    operator fun invoke(): Boolean {
        return (configRepository.getConfigValue("showGlobalErrorMessage") as? Boolean) ?: false
    }
}
