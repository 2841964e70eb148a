/*
 * Builds an UpdateProfileImpl for Koin from a single dependency that scope.get() resolves by the
 * constructor parameter's type; definition parameters are unused.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.network.profile.UpdateProfileImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateProfileFactory : (Scope, DefinitionParameters) -> UpdateProfile {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateProfile {
        return UpdateProfileImpl(scope.get())
    }
}
