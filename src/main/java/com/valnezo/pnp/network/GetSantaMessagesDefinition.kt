/*
 * Koin definition for GetSantaMessages, combining a scope-resolved AuthenticatedExecutor and
 * UrlMapper into GetSantaMessagesImpl.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.perso.GetSantaMessages
import com.valnezo.pnp.network.perso.GetSantaMessagesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSantaMessagesDefinition : Function2<Scope, DefinitionParameters, GetSantaMessages> {

    /**
     * A new GetSantaMessagesImpl is created per invocation; whether it is shared depends on how
     * this definition is registered with Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSantaMessages = GetSantaMessagesImpl(
        scope.get<AuthenticatedExecutor>(),
        scope.get<UrlMapper>(),
    )
}
