/*
 * Suspending call that maps a purchase list to a String result or a UserError.
 */
package com.valnezo.pnp.billing

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

import ugm.sdk.pnp.ecommerce.v2.Purchase

public interface FindAccount {
    public suspend operator fun invoke(purchaseList: List<Purchase>): Result<String, UserError>
}
