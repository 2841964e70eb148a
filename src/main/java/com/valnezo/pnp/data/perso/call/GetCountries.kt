/*
 * Parameterless suspending call yielding a CountryDto list or a UserError.
 */
package com.valnezo.pnp.data.perso.call

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface GetCountries {
    suspend operator fun invoke(): Result<List<CountryDto>, UserError>
}
