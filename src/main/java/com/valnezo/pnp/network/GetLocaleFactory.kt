/*
 * Builds a GetLocaleImpl for Koin from one dependency that scope.get() resolves by the constructor
 * parameter's type.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.configuration.GetLocale
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLocaleFactory : (Scope, DefinitionParameters) -> GetLocale {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLocale {
        return GetLocaleImpl(scope.get())
    }
}
