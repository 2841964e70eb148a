/*
 * Builds a ChooseRecipientViewModel from two dependencies resolved from the Koin scope plus two
 * values the caller supplies at injection time.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChooseRecipientViewModelDefinition : (Scope, DefinitionParameters) -> ChooseRecipientViewModel {

    override fun invoke(scope: Scope, dp: DefinitionParameters): ChooseRecipientViewModel {
        // Destructuring is positional, so the caller must pass the Boolean first and the String
        // second.
        val (isMyCreationVideo: Boolean, parsOrgId: String) = dp
        return ChooseRecipientViewModel(
            scope.get(),
            scope.get(),
            isMyCreationVideo,
            parsOrgId,
        )
    }
}
