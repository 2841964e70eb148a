/*
 * Koin definition for UpdatePerso, wiring an AuthenticatedExecutor, a NonCancellableTask and a
 * UrlMapper from the scope into UpdatePersoImpl.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.perso.UpdatePerso
import com.valnezo.pnp.network.perso.UpdatePersoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdatePersoDefinition : Function2<Scope, DefinitionParameters, UpdatePerso> {

    /**
     * All three are resolved up front, so UpdatePerso can be built only once each is resolvable,
     * including the Database behind UrlMapper when UrlMapperDefinition supplies it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdatePerso = UpdatePersoImpl(
        scope.get<AuthenticatedExecutor>(),
        scope.get<NonCancellableTask>(),
        scope.get<UrlMapper>(),
    )
}
