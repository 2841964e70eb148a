/*
 * Builds a GetProfileImpl for Koin with authExecutor and anonExecutor each resolved from the scope
 * by their declared parameter types; definition parameters go unused.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.network.profile.GetProfileImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetProfileFactory : (Scope, DefinitionParameters) -> GetProfile {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProfile {
        return GetProfileImpl(authExecutor = scope.get(), anonExecutor = scope.get())
    }
}
