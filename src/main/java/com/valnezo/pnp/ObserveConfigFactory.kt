/*
 * Supplies ObserveConfig instances to Koin, each built with the unqualified Database resolved from
 * the scope passed to invoke. The parameters go unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveConfig

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveConfigFactory : Function2<Scope, DefinitionParameters, ObserveConfig> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveConfig = ObserveConfig(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
