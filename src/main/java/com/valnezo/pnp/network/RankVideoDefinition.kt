/*
 * Koin definition for RankVideo, constructing RankVideoImpl around an AuthenticatedExecutor
 * resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.RankVideo
import com.valnezo.pnp.network.perso.RankVideoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RankVideoDefinition : Function2<Scope, DefinitionParameters, RankVideo> {

    /**
     * Each invocation yields a separate RankVideoImpl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RankVideo = RankVideoImpl(
        scope.get<AuthenticatedExecutor>(),
    )
}
