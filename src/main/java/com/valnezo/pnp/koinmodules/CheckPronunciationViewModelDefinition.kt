/*
 * Koin definition that builds a CheckPronunciationViewModel from two dependencies looked up in the
 * scope; the caller's parameters are ignored.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckPronunciationViewModelDefinition :
    Function2<Scope, DefinitionParameters, CheckPronunciationViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckPronunciationViewModel {
        // Each scope.get() is resolved by the type of its constructor slot, so both types must be
        // declared in the graph.
        return CheckPronunciationViewModel(
            scope.get(),
            scope.get()
        )
    }
}
