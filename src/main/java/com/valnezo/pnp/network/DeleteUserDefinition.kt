/*
 * A Koin definition that builds DeleteUserImpl on the shared authenticated executor and ignores
 * the definition parameters.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.DeleteUser
import com.valnezo.pnp.network.auth.DeleteUserImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteUserDefinition: Function2<Scope, DefinitionParameters, DeleteUser> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): DeleteUser = DeleteUserImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
