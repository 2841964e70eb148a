/*
 * Creates ObserveKinderBundleScenarioId with a Database resolved by class from the given scope,
 * without a qualifier. The DefinitionParameters argument fits the Koin definition shape and is
 * never read.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveKinderBundleScenarioIdFactory : Function2<Scope, DefinitionParameters, ObserveKinderBundleScenarioId> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveKinderBundleScenarioId = ObserveKinderBundleScenarioId(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
