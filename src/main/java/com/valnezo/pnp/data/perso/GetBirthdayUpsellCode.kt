/*
 * Declares a suspending source of the product id for a birthday upsell.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Result
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.UserError

interface GetBirthdayUpsellCode {
    suspend operator fun invoke(): Result<PnpProductId, UserError>
}
