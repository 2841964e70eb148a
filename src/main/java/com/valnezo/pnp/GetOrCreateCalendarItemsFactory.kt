/*
 * Builds a GetOrCreateCalendarItems from two dependencies resolved in the calling scope. Both
 * GetOpenedCalendars and LocaleManager therefore need unqualified definitions reachable there.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.kidsCorner.GetOpenedCalendars
import com.valnezo.pnp.data.kidsCorner.GetOrCreateCalendarItems

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetOrCreateCalendarItemsFactory : Function2<Scope, DefinitionParameters, GetOrCreateCalendarItems> {

  /**
   * The arguments resolve in the order written. If either definition is missing, Koin throws
   * before the object is built.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrCreateCalendarItems = GetOrCreateCalendarItems(
    getOpenedCalendars = scope.get(clazz = GetOpenedCalendars::class, qualifier = null, parameters = null),
    localeManager = scope.get(clazz = LocaleManager::class, qualifier = null, parameters = null)
  )
}
