/*
 * Exposes the ErrorHandlingExecutor that the scope resolves under the ErrorScreenStateOwner type,
 * instead of constructing a separate implementation.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.error.ErrorScreenStateOwner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorScreenStateOwnerFactory : Function2<Scope, DefinitionParameters, ErrorScreenStateOwner> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorScreenStateOwner {
        return scope.get<ErrorHandlingExecutor>()
    }
}
