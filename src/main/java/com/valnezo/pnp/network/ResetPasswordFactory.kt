/*
 * Supplies a Koin definition that builds ResetPasswordImpl around the authenticated executor
 * resolved from the scope, exposing only the interface.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.ResetPassword
import com.valnezo.pnp.network.auth.ResetPasswordImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordFactory : (Scope, DefinitionParameters) -> ResetPassword {

    override fun invoke(scope: Scope, params: DefinitionParameters): ResetPassword = ResetPasswordImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
