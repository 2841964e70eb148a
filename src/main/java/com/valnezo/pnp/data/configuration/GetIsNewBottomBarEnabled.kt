/*
 * Reads isNewBottomBarEnabled and falls back to true when it is missing or not a Boolean, so only
 * a stored false yields false.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class GetIsNewBottomBarEnabled(private val configRepository: ConfigRepository) {
    operator fun invoke(): Boolean {
        return (configRepository.getConfigValue("isNewBottomBarEnabled") as? Boolean) ?: true
    }
}
