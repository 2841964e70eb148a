/*
 * Builds an AnonymousExecutor for Koin, pairing the ExecuteWithChannel registered under the
 * anonymous client qualifier with the ErrorHandlingExecutor resolved from the same scope.
 */
package com.valnezo.pnp.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnonymousExecutorFactory : Function2<Scope, DefinitionParameters, AnonymousExecutor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnonymousExecutor {
        return AnonymousExecutor(
            executeWithChannel = scope.get<ExecuteWithChannel>(named(ClientQualifier.ANONYMOUS)),
            errorHandlingExecutor = scope.get<ErrorHandlingExecutor>()
        )
    }
}
