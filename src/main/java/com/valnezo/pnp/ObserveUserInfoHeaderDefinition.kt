/*
 * Koin definition that constructs ObserveUserInfoHeader, resolving its database from the scope
 * through get(); the passed parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.ObserveUserInfoHeader

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ObserveUserInfoHeaderDefinition: (Scope.(parametersHolder: DefinitionParameters) -> ObserveUserInfoHeader) = {
    ObserveUserInfoHeader(
        database = get(),
        )
}
