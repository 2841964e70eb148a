/*
 * Builds an AdventCalendarViewModel for Koin, resolving both of its constructor arguments from the
 * scope by their declared parameter types.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.adventCalendar.AdventCalendarViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdventCalendarViewModelDefinition : (Scope, DefinitionParameters) -> AdventCalendarViewModel {

    /**
     * Ignores the passed parameters, so no injection parameters are needed for this view model.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): AdventCalendarViewModel {
        return AdventCalendarViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
