/*
 * Supplies a Koin definition that builds RemoveUserTagImpl around the authenticated executor
 * resolved from the scope, so callers see only the interface.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.gammification.RemoveUserTag
import com.valnezo.pnp.network.gammification.RemoveUserTagImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveUserTagFactory : (Scope, DefinitionParameters) -> RemoveUserTag {

    override fun invoke(scope: Scope, params: DefinitionParameters): RemoveUserTag = RemoveUserTagImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
