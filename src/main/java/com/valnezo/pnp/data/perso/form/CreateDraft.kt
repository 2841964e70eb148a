/*
 * Suspending operator that creates a draft from form field values for a scenario, yielding
 * PersoDetails or a UserError.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError

interface CreateDraft {
    suspend operator fun invoke(
        formState: Map<String, String>,
        locale: String? = null,
        scenarioId: ScenarioId,
    ): Result<PersoDetails, UserError>
}
