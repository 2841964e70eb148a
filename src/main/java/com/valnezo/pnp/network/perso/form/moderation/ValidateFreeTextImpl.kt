/*
 * Sends free-text inputs to the moderation service with a locale and the moderation types to
 * check. It returns the whole ModerateResponse unchanged on success, so the caller reads the
 * verdicts itself.
 */
package com.valnezo.pnp.network.perso.form.moderation

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.moderation.ValidateFreeText
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import ugm.sdk.pnp.form.v1.ModerateRequest
import ugm.sdk.pnp.form.v1.ModerateResponse

class ValidateFreeTextImpl(private val executor: WireGrpcExecutor) : ValidateFreeText {
    override suspend fun invoke(
        inputs: List<String>,
        locale: String,
        moderationTypeList: List<String>
    ): Result<ModerateResponse, UserError> {
        // The identity mapper keeps every response field, and failures arrive as the UserError
        // side of the Result.
        return executor.execute(
            { executor.serviceClients.moderationService.Moderate() },
            ModerateRequest(
                inputs = inputs,
                locale = locale,
                moderation_types = moderationTypeList
            ),
            mapper = { it },
            name = "ModerateFreeText"
        )
    }
}
