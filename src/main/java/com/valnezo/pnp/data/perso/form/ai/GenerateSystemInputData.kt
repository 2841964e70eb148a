/*
 * Suspendable contract that turns a string map into another string map for a scenario and locale,
 * with the locale defaulting to "en".
 */
package com.valnezo.pnp.data.perso.form.ai

import com.natpryce.Result
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError

interface GenerateSystemInputData {
    suspend operator fun invoke(
        data: Map<String, String>,
        scenarioId: ScenarioId,
        locale: String = "en"
    ): Result<Map<String, String>, UserError>
}
