/*
 * A Koin definition that builds GetTokensImpl with both executors: the anonymous one without an
 * interceptor and the authenticated one built around ReadTokens.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.GetTokens
import com.valnezo.pnp.network.auth.GetTokensImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetTokensDefinition: Function2<Scope, DefinitionParameters, GetTokens> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): GetTokens = GetTokensImpl(
        executor = scope.get<AnonymousExecutor>(),
        authenticatedExecutor = scope.get<AuthenticatedExecutor>()
    )
}
