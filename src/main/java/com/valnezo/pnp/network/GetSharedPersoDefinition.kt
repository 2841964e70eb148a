/*
 * Koin definition for GetSharedPerso, passing only the scope's AnonymousExecutor to
 * GetSharedPersoImpl.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.GetSharedPerso
import com.valnezo.pnp.network.perso.GetSharedPersoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSharedPersoDefinition : Function2<Scope, DefinitionParameters, GetSharedPerso> {

    /**
     * Unlike CreateCallDefinition, GetPersoItemDefinition and the other data.perso definitions
     * beside it, this one resolves AnonymousExecutor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSharedPerso = GetSharedPersoImpl(
        scope.get<AnonymousExecutor>(),
    )
}
