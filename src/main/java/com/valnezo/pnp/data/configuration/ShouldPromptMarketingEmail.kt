/*
 * Reads whether to prompt for marketing email; missing or non-Boolean values give false.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class ShouldPromptMarketingEmail(private val configRepository: ConfigRepository) {
    operator fun invoke(): Boolean =
        configRepository.getConfigValue("prompt_marketing_email") as? Boolean ?: false
}
