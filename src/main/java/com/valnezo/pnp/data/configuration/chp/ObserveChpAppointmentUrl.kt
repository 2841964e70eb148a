/*
 * Reads the CHP appointment URL, returning an empty string when missing or not a String.
 */
package com.valnezo.pnp.data.configuration.chp

import com.valnezo.pnp.repositories.ConfigRepository

class ObserveChpAppointmentUrl(private val configRepository: ConfigRepository) {
    operator fun invoke(): String = configRepository.getConfigValue("chpAppointmentUrl") as? String ?: ""
}
