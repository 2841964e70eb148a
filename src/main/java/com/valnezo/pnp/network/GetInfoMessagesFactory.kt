/*
 * Builds GetInfoMessagesImpl for Koin, passing it the AuthenticatedExecutor from the scope as its
 * executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.messages.GetInfoMessages
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetInfoMessagesFactory : Function2<Scope, DefinitionParameters, GetInfoMessages> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetInfoMessages {
        return GetInfoMessagesImpl(
            executor = scope.get<AuthenticatedExecutor>()
        )
    }
}
