/*
 * Builds an InsertOpenedCalendar for Koin from the scope's unqualified Database. The definition
 * parameters passed to invoke are not used.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.kidsCorner.InsertOpenedCalendar

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InsertOpenedCalendarFactory : Function2<Scope, DefinitionParameters, InsertOpenedCalendar> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): InsertOpenedCalendar = InsertOpenedCalendar(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
