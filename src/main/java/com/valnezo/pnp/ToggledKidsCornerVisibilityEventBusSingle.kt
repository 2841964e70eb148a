/*
 * Creates a new ToggledKidsCornerVisibilityEventBus each time the lambda is invoked, needing
 * nothing from the scope or the passed parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ToggledKidsCornerVisibilityEventBus

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ToggledKidsCornerVisibilityEventBusSingle: Function2<Scope, DefinitionParameters, ToggledKidsCornerVisibilityEventBus> = { parameterHolder, parameters -> ToggledKidsCornerVisibilityEventBus() }
