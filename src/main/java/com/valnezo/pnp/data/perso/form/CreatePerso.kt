/*
 * Submits answers keyed by name, optionally in a language; Factory binds an instance to a
 * ScenarioId.
 */
package com.valnezo.pnp.data.perso.form

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError

/**
 * Sends the form answers to create a perso.
 */
interface CreatePerso {
    sealed class Result {
        data class Created(val details: PersoDetails) : Result()
        object IncompleteForm : Result()
        object NotPermitted : Result()
    }

    interface Factory {
        fun create(scenarioId: ScenarioId): CreatePerso
    }

    /**
     * Success gives Created, IncompleteForm or NotPermitted; failures are UserError.
     */
    suspend operator fun invoke(answers: Map<String, String>, language: String? = null): com.natpryce.Result<Result, UserError>
}
