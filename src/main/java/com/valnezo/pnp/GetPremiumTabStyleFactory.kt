/*
 * Builds a GetPremiumTabStyle whose single dependency is looked up in the Koin scope when the
 * lambda runs.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetPremiumTabStyle

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetPremiumTabStyleFactory: Function2<Scope, DefinitionParameters, GetPremiumTabStyle> = { parameterHolder, parameters -> GetPremiumTabStyle(parameterHolder.get()) }
