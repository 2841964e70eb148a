/*
 * Koin definition that builds a CreateCall by resolving an AuthenticatedExecutor from the given
 * scope and wrapping it in CreateCallImpl.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.network.perso.call.CreateCallImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateCallDefinition : Function2<Scope, DefinitionParameters, CreateCall> {

    /**
     * Each call constructs a fresh CreateCallImpl instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateCall = CreateCallImpl(
        scope.get<AuthenticatedExecutor>(),
    )
}
