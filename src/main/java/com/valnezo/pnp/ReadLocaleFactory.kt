/*
 * Builds a ReadLocale whose single constructor dependency is resolved from the Koin scope on each
 * call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.language.ReadLocale

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ReadLocaleFactory: Function2<Scope, DefinitionParameters, ReadLocale> = { parameterHolder, parameters -> ReadLocale(parameterHolder.get()) }
