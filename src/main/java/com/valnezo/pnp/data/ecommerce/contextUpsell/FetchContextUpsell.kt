/*
 * Fetches the context upsell product id; a success may still carry null.
 */
package com.valnezo.pnp.data.ecommerce.contextUpsell

import com.natpryce.Result
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.UserError

interface FetchContextUpsell {
    suspend operator fun invoke(): Result<PnpProductId?, UserError>
}
