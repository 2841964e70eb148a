/*
 * Builds a ParentalCodeRecoverViewModel for Koin with one resolved dependency and ignores the
 * definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeRecoverViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParentalCodeRecoverViewModelFactory : Function2<Scope, DefinitionParameters, ParentalCodeRecoverViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ParentalCodeRecoverViewModel {
        // The lookup uses a null qualifier, so it returns the unnamed GetParentalCode definition.
        return ParentalCodeRecoverViewModel(
            scope.get<GetParentalCode>(null, null)
        )
    }
}
