/*
 * Creates a MainKidsViewModel whose single constructor argument Koin resolves from the scope by
 * its expected type; no definition parameters are read.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.main_view.MainKidsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainKidsViewModelDefinition : (Scope, DefinitionParameters) -> MainKidsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainKidsViewModel =
        MainKidsViewModel(scope.get())
}
