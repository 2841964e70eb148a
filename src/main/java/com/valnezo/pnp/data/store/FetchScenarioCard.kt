/*
 * Suspendable contract that fetches a scenario's catalog Card by id, login state and slug; the
 * Card may be null.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.Card

interface FetchScenarioCard {
    suspend operator fun invoke(
        scenarioId: Int,
        isLoggedIn: Boolean,
        slug: String
    ): Result<Card?, UserError>
}
