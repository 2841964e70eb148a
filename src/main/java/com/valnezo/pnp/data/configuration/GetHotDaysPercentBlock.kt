/*
 * Reads hotDaysPercentBlock as a Double and truncates it toward zero (42.9 gives 42), or returns
 * 100 when it is missing or not a Double.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.repositories.ConfigRepository

class GetHotDaysPercentBlock(private val configRepository: ConfigRepository) {
    operator fun invoke(): Long {
        return (configRepository.getConfigValue("hotDaysPercentBlock") as? Double)?.toLong() ?: 100L
    }
}
