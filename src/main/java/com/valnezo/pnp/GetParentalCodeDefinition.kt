/*
 * Koin definition that constructs GetParentalCode, pulling the database from the scope through
 * get(); the parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.GetParentalCode

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetParentalCodeDefinition: (Scope.(parametersHolder: DefinitionParameters) -> GetParentalCode) = {
    GetParentalCode(
        database = get(),
        )
}
