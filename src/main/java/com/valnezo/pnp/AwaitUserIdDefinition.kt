/*
 * Koin definition that builds AwaitUserId, resolving its database from the calling scope by type;
 * the parameters go unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.AwaitUserId

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AwaitUserIdDefinition: (Scope.(parametersHolder: DefinitionParameters) -> AwaitUserId) = {
    AwaitUserId(
        database = get(),
        )
}
