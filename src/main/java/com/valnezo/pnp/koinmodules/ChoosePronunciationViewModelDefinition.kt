/*
 * Koin definition that builds a ChoosePronunciationViewModel from five dependencies taken from the
 * scope, with no caller parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChoosePronunciationViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChoosePronunciationViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChoosePronunciationViewModel {
        // Every argument is resolved by the constructor's parameter type, so reordering the
        // constructor needs no change here unless types become ambiguous.
        return ChoosePronunciationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
