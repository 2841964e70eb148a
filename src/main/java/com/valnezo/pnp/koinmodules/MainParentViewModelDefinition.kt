/*
 * Creates the MainParentViewModel, filling all twelve constructor arguments from the Koin scope
 * and taking nothing from the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.main.MainParentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainParentViewModelDefinition : (Scope, DefinitionParameters) -> MainParentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainParentViewModel {
        // Every one of these types must be declared in a loaded module; one missing binding makes
        // the whole creation fail when the view model is requested.
        return MainParentViewModel(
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
            scope.get(),
            scope.get(),
        )
    }
}
