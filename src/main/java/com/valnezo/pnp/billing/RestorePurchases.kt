/*
 * Suspending contract: takes Purchase records, returns a list of Ints or a UserError.
 */
package com.valnezo.pnp.billing

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.ecommerce.v2.Purchase

interface RestorePurchases {
    suspend operator fun invoke(purchases: List<Purchase>): Result<List<Int>, UserError>
}
