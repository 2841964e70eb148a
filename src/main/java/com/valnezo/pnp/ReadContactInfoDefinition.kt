/*
 * Koin definition that constructs ReadContactInfo, pulling the database from the scope through
 * get(); the parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.ReadContactInfo

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ReadContactInfoDefinition: (Scope.(parametersHolder: DefinitionParameters) -> ReadContactInfo) = {
    ReadContactInfo(
        database = get(),
        )
}
