/*
 * Builds an ObserveKinderSingleScenarioId, resolving its only constructor argument from the scope;
 * definition parameters are passed in but never read.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ObserveKinderSingleScenarioIdFactory: Function2<Scope, DefinitionParameters, ObserveKinderSingleScenarioId> = { parameterHolder, parameters -> ObserveKinderSingleScenarioId(parameterHolder.get()) }
