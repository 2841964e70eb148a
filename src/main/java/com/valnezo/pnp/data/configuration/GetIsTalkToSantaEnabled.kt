/*
 * Reads isConversationEnabled, returning true only when the config holds Boolean true and false
 * otherwise.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class GetIsTalkToSantaEnabled(private val configRepository: ConfigRepository) {
    operator fun invoke(): Boolean {
        return (configRepository.getConfigValue("isConversationEnabled") as? Boolean) ?: false
    }
}
