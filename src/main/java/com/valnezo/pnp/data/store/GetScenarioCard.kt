/*
 * Suspendable contract returning a scenario's catalog Card by id, possibly null.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.Card

interface GetScenarioCard {
    suspend operator fun invoke(scenarioId: Int): Result<Card?, UserError>
}
