/*
 * Koin definition that builds a ScheduleCallViewModel from two caller-supplied values plus eleven
 * dependencies resolved by type from the scope.
 */
package com.valnezo.pnp.koinmodules

import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.ui.myCreations.calls.CallType
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScheduleCallViewModelDefinition :
    Function2<Scope, DefinitionParameters, ScheduleCallViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScheduleCallViewModel {
        // Destructuring takes parameters by position, so callers must pass the SavedStateRegistry
        // first and the CallType second; a missing or swapped value fails when the definition
        // runs.
        val (savedStateRegistry: SavedStateRegistry, callType: CallType) = parameters
        // The eleven scope.get() calls each resolve by the constructor parameter type in their
        // slot.
        return ScheduleCallViewModel(
            savedStateRegistry,
            callType,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
