/*
 * Suspendable contract that checks several free-text inputs in a locale against the listed
 * moderation types, returning a ModerateResponse or a UserError.
 */
package com.valnezo.pnp.data.perso.form.moderation

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.form.v1.ModerateResponse

interface ValidateFreeText {
    suspend operator fun invoke(
        inputs: List<String>,
        locale: String,
        moderationTypeList: List<String>
    ): Result<ModerateResponse, UserError>
}
