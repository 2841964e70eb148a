/*
 * Builds the CheckIsBackendUp implementation for Koin, giving it only the ExecuteWithChannel
 * registered under the anonymous client qualifier, with no token collaborators.
 */
package com.valnezo.pnp.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CheckIsBackendUpFactory : Function2<Scope, DefinitionParameters, CheckIsBackendUp> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckIsBackendUp {
        return CheckIsBackendUpImpl(
            executeWithChannel = scope.get<ExecuteWithChannel>(named(ClientQualifier.ANONYMOUS))
        )
    }
}
