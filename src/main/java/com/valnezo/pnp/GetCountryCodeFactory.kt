/*
 * Builds a GetCountryCode for Koin by resolving the unqualified Database from the given scope. The
 * incoming definition parameters are ignored.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetCountryCode

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCountryCodeFactory : Function2<Scope, DefinitionParameters, GetCountryCode> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetCountryCode = GetCountryCode(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
