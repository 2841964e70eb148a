/*
 * Koin definition that builds ReadProfile, with its database resolved by type from the enclosing
 * scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.ReadProfile

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ReadProfileDefinition: (Scope.(parametersHolder: DefinitionParameters) -> ReadProfile) = {
    ReadProfile(
        database = get(),
        )
}
