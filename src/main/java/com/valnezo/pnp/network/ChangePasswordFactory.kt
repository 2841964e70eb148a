/*
 * Builds a ChangePasswordImpl for Koin, resolving both authExecutor and nonCancellableTask from
 * the scope by their constructor parameter types; the definition parameters passed in are never
 * read.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.ChangePassword
import com.valnezo.pnp.network.profile.ChangePasswordImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChangePasswordFactory : (Scope, DefinitionParameters) -> ChangePassword {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangePassword {
        return ChangePasswordImpl(
            authExecutor = scope.get(),
            nonCancellableTask = scope.get(),
        )
    }
}
