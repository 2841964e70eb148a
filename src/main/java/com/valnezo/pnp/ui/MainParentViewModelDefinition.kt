/*
 * Supplies a MainParentViewModel whose only dependency, the cached info-message source, is looked
 * up in the Koin scope; definition parameters go unused.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.MainParentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainParentViewModelDefinition : (Scope, DefinitionParameters) -> MainParentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainParentViewModel =
        MainParentViewModel(
            cachingGetInfoMessages = scope.get(),
        )
}
