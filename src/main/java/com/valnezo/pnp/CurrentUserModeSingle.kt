/*
 * Creates a new CurrentUserMode with no dependencies, ignoring both the scope and the parameters.
 */
package com.valnezo.pnp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CurrentUserModeSingle: Function2<Scope, DefinitionParameters, CurrentUserMode> = { parameterHolder, parameters -> CurrentUserMode() }
