/*
 * Koin definition function that builds a ConfirmNewPasswordImpl, pulling its authExecutor and
 * nonCancellableTask from the given scope by parameter type and ignoring the definition
 * parameters.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.ConfirmNewPassword
import com.valnezo.pnp.network.profile.ConfirmNewPasswordImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfirmNewPasswordFactory : (Scope, DefinitionParameters) -> ConfirmNewPassword {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfirmNewPassword {
        return ConfirmNewPasswordImpl(
            authExecutor = scope.get(),
            nonCancellableTask = scope.get(),
        )
    }
}
