/*
 * Suspendable callable contract that yields a list of Config entries, or a UserError.
 */
package com.valnezo.pnp.data.configuration

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.application.v2.Config

interface GetConfig {
    suspend operator fun invoke(): Result<List<Config>, UserError>
}
