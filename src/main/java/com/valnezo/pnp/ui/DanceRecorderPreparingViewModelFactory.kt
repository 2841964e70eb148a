/*
 * Supplies DanceRecorderPreparingViewModel, which needs nothing injected. The scope and parameters
 * are ignored, and a new instance is returned on every call.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder.DanceRecorderPreparingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DanceRecorderPreparingViewModelFactory : (Scope, DefinitionParameters) -> DanceRecorderPreparingViewModel {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DanceRecorderPreparingViewModel =
        DanceRecorderPreparingViewModel()
}
