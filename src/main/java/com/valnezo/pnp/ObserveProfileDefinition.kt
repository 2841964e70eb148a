/*
 * Koin definition that constructs ObserveProfile, pulling the database from the scope through
 * get(); the parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.ObserveProfile

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ObserveProfileDefinition: (Scope.(parametersHolder: DefinitionParameters) -> ObserveProfile) = {
    ObserveProfile(
        database = get(),
        )
}
