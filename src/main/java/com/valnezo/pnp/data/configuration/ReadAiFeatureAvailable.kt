package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

/**
 * Reads whether the AI feature is available.
 * Config key: `aiFeatureAvailable` (Boolean).
 * When missing or false → feature is exposed as off.
 */
class ReadAiFeatureAvailable(private val configRepository: ConfigRepository) {
    /**
     * Any non-Boolean value, even the string "true", also reads as false.
     */
    operator fun invoke(): Boolean =
        configRepository.getConfigValue("aiFeatureAvailable") as? Boolean ?: false
}
