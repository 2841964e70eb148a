/*
 * Koin definition that constructs DeleteParentalCode, pulling the database from the scope through
 * get(); the parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.DeleteParentalCode

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DeleteParentalCodeDefinition: (Scope.(parametersHolder: DefinitionParameters) -> DeleteParentalCode) = {
    DeleteParentalCode(
        database = get(),
        )
}
