/*
 * Builds an ObserveOneSignalAppId for Koin, handing it the Database resolved from the calling
 * scope by class alone, with no qualifier or parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveOneSignalAppId

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveOneSignalAppIdFactory : Function2<Scope, DefinitionParameters, ObserveOneSignalAppId> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveOneSignalAppId = ObserveOneSignalAppId(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
