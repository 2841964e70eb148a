/*
 * Builds an ObserveForceAcceptTos around the scope's unqualified Database. Koin throws from invoke
 * if no Database definition is reachable from that scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveForceAcceptTos

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveForceAcceptTosFactory : Function2<Scope, DefinitionParameters, ObserveForceAcceptTos> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveForceAcceptTos = ObserveForceAcceptTos(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
