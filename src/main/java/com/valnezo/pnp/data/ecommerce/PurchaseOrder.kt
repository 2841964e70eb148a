/*
 * Submits a Purchase, optionally linked to a ScenarioId, and returns Unit on success or a
 * UserError on failure.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.ecommerce.v2.Purchase

interface PurchaseOrder {
    suspend operator fun invoke(purchase: Purchase, scenarioId: ScenarioId? = null): Result<Unit, UserError>
}
