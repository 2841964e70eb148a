/*
 * Supplies a Koin definition that builds GetUserTagsImpl around the authenticated executor
 * resolved from the scope, so callers get the interface only.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.network.gammification.GetUserTagsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserTagsFactory : (Scope, DefinitionParameters) -> GetUserTags {

    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserTags = GetUserTagsImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
