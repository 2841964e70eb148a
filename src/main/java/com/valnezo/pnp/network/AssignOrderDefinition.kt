/*
 * A Koin definition that builds AssignOrderImpl on the shared authenticated executor and ignores
 * any parameters passed when it is resolved.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.AssignOrder
import com.valnezo.pnp.network.profile.AssignOrderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AssignOrderDefinition: Function2<Scope, DefinitionParameters, AssignOrder> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): AssignOrder = AssignOrderImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
