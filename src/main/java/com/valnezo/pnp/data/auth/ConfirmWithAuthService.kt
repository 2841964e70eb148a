/*
 * Turns a SocialAuthResult into auth service Data, or fails with a String message.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.AuthServiceToken
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.analytics.AnalyticsFacade

interface ConfirmWithAuthService {
    suspend operator fun invoke(socialAuthResult: SocialAuthResult): Result<Data, String>

    /**
     * Confirmed login details plus analytics action; fromKinder is false unless set.
     */
    data class Data(
        val type: ServiceType,
        val token: AuthServiceToken,
        val providerId: String,
        val action: AnalyticsFacade.AuthAction,
        val fromKinder: Boolean = false
    )
}
