/*
 * Reads the login age limit; a Double such as 13.0 becomes 13, anything else 0.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class ReadLoginAgeLimit(private val configRepository: ConfigRepository) {
    operator fun invoke(): Long =
        (configRepository.getConfigValue("loginAgeLimit") as? Double)?.toLong() ?: 0
}
