/*
 * Creates a ParentalCodeViewModel for Koin with get, update and delete operations for the parental
 * code plus analytics. All of them are resolved from the scope, and definition parameters are
 * ignored.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.profile.ParentalCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParentalCodeViewModelDefinition : (Scope, DefinitionParameters) -> ParentalCodeViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParentalCodeViewModel =
        ParentalCodeViewModel(
            getParentalCode = scope.get(),
            updateParentalCode = scope.get(),
            deleteParentalCode = scope.get(),
            analytics = scope.get(),
        )
}
