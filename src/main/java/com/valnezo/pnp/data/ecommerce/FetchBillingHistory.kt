/*
 * Declares a suspending billing history fetch returning entries paired with a String, or a
 * UserError.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface FetchBillingHistory {
    suspend operator fun invoke(refresh: Boolean = false): Result<Pair<List<BillingHistoryDto>, String>, UserError>
}
