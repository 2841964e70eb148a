/*
 * Suspending, argument-free call returning a list of UserPass or a UserError.
 */
package com.valnezo.pnp.billing

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

import ugm.sdk.pnp.ecommerce.v2.UserPass

public interface ListUserPass {
    public suspend operator fun invoke(): Result<List<UserPass>, UserError>
}
