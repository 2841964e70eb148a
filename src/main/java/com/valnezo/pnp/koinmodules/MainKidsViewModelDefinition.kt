/*
 * Creates a MainKidsViewModel by resolving all four of its constructor arguments from the Koin
 * scope; the passed parameters go unused.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainKidsViewModelDefinition : (Scope, DefinitionParameters) -> MainKidsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainKidsViewModel {
        // Each get() looks up the type of the matching constructor parameter, so two parameters of
        // the same type receive the same binding.
        return MainKidsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
