/*
 * Creates a PreparePersoFormViewModel for Koin from two scope-resolved dependencies and ignores
 * the definition parameters entirely.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.forms.PreparePersoFormViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreparePersoFormViewModelDefinition :
    (Scope, DefinitionParameters) -> PreparePersoFormViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreparePersoFormViewModel {
        // Both arguments are typed lookups, so the module must register each type.
        return PreparePersoFormViewModel(
            getProductData = scope.get(),
            isUserLoggedIn = scope.get()
        )
    }
}
