/*
 * A Koin definition that builds UpdateAccountImpl on the shared authenticated executor and ignores
 * any parameters given at resolution.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.network.auth.UpdateAccountImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateAccountDefinition: Function2<Scope, DefinitionParameters, UpdateAccount> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): UpdateAccount = UpdateAccountImpl(
        executor = scope.get<AuthenticatedExecutor>())
}
