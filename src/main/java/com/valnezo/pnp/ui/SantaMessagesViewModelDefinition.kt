/*
 * Builds a SantaMessagesViewModel entirely from the Koin scope. It resolves six collaborators for
 * premium state, message retrieval, flattening and its completion, list storage and Kids Corner
 * visibility events.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages.SantaMessagesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SantaMessagesViewModelDefinition :
    (Scope, DefinitionParameters) -> SantaMessagesViewModel {
    /**
     * No definition parameters are read, so this view model can be requested without arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SantaMessagesViewModel =
        SantaMessagesViewModel(
            observeIsPremiumUser = scope.get(),
            getSantaMessages = scope.get(),
            flattenPersoItem = scope.get(),
            observeFlatteningCompleted = scope.get(),
            storeSantaMessagesList = scope.get(),
            toggledKidsCornerVisibilityEventBus = scope.get(),
        )
}
