/*
 * Creates a TermsOfUseViewModel for Koin with a logout action and a profile updater, both looked
 * up in the scope by type.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.main.TermsOfUseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsOfUseViewModelDefinition : (Scope, DefinitionParameters) -> TermsOfUseViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TermsOfUseViewModel(
            logout = scope.get(),
            updateProfile = scope.get()
        )
}
