/*
 * Builds an ErrorViewModel for Koin from the error screen state owner and the analytics facade,
 * and ignores the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.ui.common.ErrorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorViewModelFactory : Function2<Scope, DefinitionParameters, ErrorViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ErrorViewModel {
        // Both instances come from the scope, so which object the view model reads error state
        // from depends on how ErrorScreenStateOwner is defined.
        return ErrorViewModel(
            scope.get<ErrorScreenStateOwner>(null, null),
            scope.get<AnalyticsFacade>(null, null)
        )
    }
}
