/*
 * Holds the CHP appointment URL, single and plural scenario IDs for two Santa visits, and single
 * and group recipient form IDs.
 */
package com.valnezo.pnp.data.configuration.chp

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId

data class ChpConfig(
    val chpAppointmentUrl: String,
    val chpSantaVisit2SingleScenarioID: ScenarioId,
    val chpSantaVisit2PluralScenarioID : ScenarioId,
    val chpSantaVisitSingleScenarioID: ScenarioId,
    val chpSantaVisitPluralScenarioID: ScenarioId,
    val chpSingleRecipientFormId: FormId,
    val chpGroupRecipientFormId: FormId,
)
