/*
 * Contract for a suspending call that returns a list of locale entries or a UserError.
 */
package com.valnezo.pnp.data.configuration

import com.natpryce.Result
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.UserError

interface GetLocale {
    suspend operator fun invoke(): Result<List<LocaleInfoDto>, UserError>
}
