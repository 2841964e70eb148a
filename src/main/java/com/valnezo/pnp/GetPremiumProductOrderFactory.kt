/*
 * Builds a GetPremiumProductOrder, taking its one dependency from the scope by inferred type, so
 * that type must be registered.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetPremiumProductOrder

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetPremiumProductOrderFactory: Function2<Scope, DefinitionParameters, GetPremiumProductOrder> = { parameterHolder, parameters -> GetPremiumProductOrder(parameterHolder.get()) }
