/*
 * Builds an IsXmasEvePlanB from a single dependency resolved by type from the given Koin scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.IsXmasEvePlanB

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val IsXmasEvePlanBFactory: Function2<Scope, DefinitionParameters, IsXmasEvePlanB> = { parameterHolder, parameters -> IsXmasEvePlanB(parameterHolder.get()) }
