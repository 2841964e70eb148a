/*
 * Builds a GetOpenedCalendars for Koin. It takes its Database from the calling scope with no
 * qualifier and passes no parameters to that lookup.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.kidsCorner.GetOpenedCalendars

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetOpenedCalendarsFactory : Function2<Scope, DefinitionParameters, GetOpenedCalendars> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetOpenedCalendars = GetOpenedCalendars(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
