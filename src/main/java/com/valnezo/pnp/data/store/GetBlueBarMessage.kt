/*
 * Fetches the bar message; success may carry null, failure a UserError.
 */
package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.BarMessage

interface GetBlueBarMessage {
    suspend operator fun invoke(): Result<BarMessage?, UserError>
}
