/*
 * Supplies Koin with a DanceRecorderPreparingViewModel built with no arguments; neither the scope
 * nor the definition parameters are touched, so every call just constructs a fresh instance.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DanceRecorderPreparingViewModelDefinition :
    (Scope, DefinitionParameters) -> DanceRecorderPreparingViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DanceRecorderPreparingViewModel = DanceRecorderPreparingViewModel()
}
