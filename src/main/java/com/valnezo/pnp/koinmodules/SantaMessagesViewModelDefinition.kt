/*
 * Creates a SantaMessagesViewModel by resolving all eight of its constructor arguments from the
 * Koin scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.santaMessages.SantaMessagesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SantaMessagesViewModelDefinition : (Scope, DefinitionParameters) -> SantaMessagesViewModel {

    /**
     * The definition parameters are ignored, so every dependency must already be bound in a loaded
     * module when the view model is requested.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SantaMessagesViewModel {
        return SantaMessagesViewModel(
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
