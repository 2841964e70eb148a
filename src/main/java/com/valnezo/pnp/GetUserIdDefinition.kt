/*
 * Koin definition that builds GetUserId, with its database resolved by type from the enclosing
 * scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.GetUserId

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetUserIdDefinition: (Scope.(parametersHolder: DefinitionParameters) -> GetUserId) = {
    GetUserId(
        database = get(),
        )
}
