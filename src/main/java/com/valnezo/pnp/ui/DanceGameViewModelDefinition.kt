/*
 * Builds a DanceGameViewModel from two scope-resolved dependencies plus the Android context that
 * is registered with Koin.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.DanceGameViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DanceGameViewModelDefinition : (Scope, DefinitionParameters) -> DanceGameViewModel {
    /**
     * androidContext() throws when Koin was started without an Android context, so that setup must
     * happen before this definition runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DanceGameViewModel =
        DanceGameViewModel(
            isFeatureEnabled = scope.get(),
            ffmpegStateChangeStatus = scope.get(),
            context = scope.androidContext(),
        )
}
