/*
 * Submits a redeem code and returns its RedeemCode.Results or a UserError.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface SendRedeemCodeRequest {
    suspend operator fun invoke(code: String): Result<RedeemCode.Results, UserError>
}
