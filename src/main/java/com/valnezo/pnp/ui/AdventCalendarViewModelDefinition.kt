/*
 * Builds an AdventCalendarViewModel for Koin by resolving both of its collaborators from the
 * scope; it reads no definition parameters, so callers need to pass none.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar.AdventCalendarViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AdventCalendarViewModelDefinition :
    (Scope, DefinitionParameters) -> AdventCalendarViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdventCalendarViewModel =
        AdventCalendarViewModel(
            getOrCreateCalendarItems = scope.get(),
            insertOpenedCalendar = scope.get(),
        )
}
