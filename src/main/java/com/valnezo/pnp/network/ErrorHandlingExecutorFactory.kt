/*
 * Builds the ErrorHandlingExecutor for Koin; its one constructor argument is the CheckIsBackendUp
 * that the scope resolves.
 */
package com.valnezo.pnp.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorHandlingExecutorFactory :
    Function2<Scope, DefinitionParameters, ErrorHandlingExecutor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorHandlingExecutor {
        return ErrorHandlingExecutor(
            backendUpEx = scope.get<CheckIsBackendUp>()
        )
    }
}
