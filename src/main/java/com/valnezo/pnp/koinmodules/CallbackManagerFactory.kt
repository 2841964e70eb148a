/*
 * Creates a new CallbackManager for Koin on every call and ignores both the scope and any
 * definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.helpers.CallbackManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CallbackManagerFactory : Function2<Scope, DefinitionParameters, CallbackManager> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CallbackManager {
        return CallbackManager()
    }
}
