/*
 * Builds a ChpConfig by reading seven config keys on each call, keeping no state of its own. The
 * URL falls back to an empty string, and each numeric ID falls back to 0 when missing or not a
 * Double.
 */
package com.valnezo.pnp.data.configuration.chp

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.repositories.ConfigRepository

class ObserveChpConfig(private val configRepository: ConfigRepository) {

    /**
     * Numbers come back as Double and toInt truncates, so 42.0 gives ScenarioId(42); key spellings
     * differ in case from the property names, such as CHPSingleRecipientFormId.
     */
    operator fun invoke(): ChpConfig =
        ChpConfig(
            chpAppointmentUrl=(configRepository.getConfigValue("chpAppointmentUrl") as? String) ?: "",
            chpSingleRecipientFormId=FormId(value = (configRepository.getConfigValue("CHPSingleRecipientFormId") as? Double)?.toInt() ?: 0),
            chpGroupRecipientFormId= FormId(value = (configRepository.getConfigValue("CHPGroupRecipientFormId") as? Double)?.toInt() ?: 0),
            chpSantaVisitSingleScenarioID = ScenarioId((configRepository.getConfigValue("chpSantavisitSingleScenarioId") as? Double)?.toInt() ?: 0),
            chpSantaVisitPluralScenarioID = ScenarioId((configRepository.getConfigValue("chpSantavisitPluralScenarioId") as? Double)?.toInt() ?: 0),
            chpSantaVisit2SingleScenarioID = ScenarioId((configRepository.getConfigValue("chpSantavisit2SingleScenarioId") as? Double)?.toInt() ?: 0),
            chpSantaVisit2PluralScenarioID = ScenarioId((configRepository.getConfigValue("chpSantavisit2PluralScenarioId") as? Double)?.toInt() ?: 0),
        )
}
