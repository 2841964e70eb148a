/*
 * Supplies a Koin definition that builds SetUserTagsImpl around the authenticated executor
 * resolved from the scope, so callers see only the interface.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.network.gammification.SetUserTagsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetUserTagsFactory : (Scope, DefinitionParameters) -> SetUserTags {

    override fun invoke(scope: Scope, params: DefinitionParameters): SetUserTags = SetUserTagsImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
