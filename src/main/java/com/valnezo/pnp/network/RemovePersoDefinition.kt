/*
 * Koin definition for RemovePerso, giving RemovePersoImpl an AuthenticatedExecutor and a
 * NonCancellableTask, both resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.network.perso.RemovePersoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemovePersoDefinition : Function2<Scope, DefinitionParameters, RemovePerso> {

    /**
     * NonCancellableTask is resolved alongside the executor, the same pairing that
     * ShareByEmailDefinition and UpdatePersoDefinition use.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemovePerso = RemovePersoImpl(
        scope.get<AuthenticatedExecutor>(),
        scope.get<NonCancellableTask>(),
    )
}
