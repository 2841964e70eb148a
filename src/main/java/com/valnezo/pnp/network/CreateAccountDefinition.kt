/*
 * A Koin definition that builds CreateAccountImpl with both shared executors: the anonymous one,
 * whose channels have no interceptor, and the authenticated one, whose channels go through
 * GrpcAuthorizationInterceptor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.CreateAccount
import com.valnezo.pnp.network.auth.CreateAccountImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateAccountDefinition: Function2<Scope, DefinitionParameters, CreateAccount> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): CreateAccount = CreateAccountImpl(
        executor = scope.get<AnonymousExecutor>(),
        authenticatedExecutor = scope.get<AuthenticatedExecutor>()
    )
}
