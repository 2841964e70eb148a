package com.valnezo.pnp.data.configuration

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

/**
 * Suspending contract that returns the OneSignal app id or a UserError.
 */
interface GetOneSignalAppId {
    suspend operator fun invoke(): Result<String, UserError>
}
