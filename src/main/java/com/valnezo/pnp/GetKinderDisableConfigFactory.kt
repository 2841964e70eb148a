/*
 * Builds a GetKinderDisableConfig by resolving its single dependency from the Koin scope; the
 * passed definition parameters are ignored.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetKinderDisableConfig

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetKinderDisableConfigFactory: Function2<Scope, DefinitionParameters, GetKinderDisableConfig> = { parameterHolder, parameters -> GetKinderDisableConfig(parameterHolder.get()) }
