/*
 * Builds an IsBlackFridayEnabled, fetching its constructor argument through scope.get();
 * resolution fails if no matching definition exists.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val IsBlackFridayEnabledFactory: Function2<Scope, DefinitionParameters, IsBlackFridayEnabled> = { parameterHolder, parameters -> IsBlackFridayEnabled(parameterHolder.get()) }
