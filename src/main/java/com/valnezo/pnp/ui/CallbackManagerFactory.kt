/*
 * Hands Koin a new CallbackManager on each call and ignores both the scope and any passed
 * parameters.
 */
package com.valnezo.pnp.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CallbackManagerFactory : (Scope, DefinitionParameters) -> CallbackManager {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CallbackManager = CallbackManager()
}
