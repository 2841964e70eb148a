/*
 * Koin definition function that builds a ValidateResetTokenImpl, resolving authExecutor and
 * nonCancellableTask from the given scope by parameter type and ignoring the definition
 * parameters.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.ValidateResetToken
import com.valnezo.pnp.network.profile.ValidateResetTokenImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ValidateResetTokenFactory : (Scope, DefinitionParameters) -> ValidateResetToken {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidateResetToken {
        return ValidateResetTokenImpl(
            authExecutor = scope.get(),
            nonCancellableTask = scope.get(),
        )
    }
}
