/*
 * Koin definition that constructs UpdateParentalCode, pulling the database from the scope through
 * get(); the parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.UpdateParentalCode

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateParentalCodeDefinition: (Scope.(parametersHolder: DefinitionParameters) -> UpdateParentalCode) = {
    UpdateParentalCode(
        database = get(),
        )
}
