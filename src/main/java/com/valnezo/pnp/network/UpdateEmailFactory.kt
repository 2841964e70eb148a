/*
 * Builds an UpdateEmailImpl for Koin from a single dependency that scope.get() resolves by the
 * constructor parameter's type; definition parameters are ignored.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.UpdateEmail
import com.valnezo.pnp.network.profile.UpdateEmailImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateEmailFactory : (Scope, DefinitionParameters) -> UpdateEmail {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateEmail {
        return UpdateEmailImpl(scope.get())
    }
}
