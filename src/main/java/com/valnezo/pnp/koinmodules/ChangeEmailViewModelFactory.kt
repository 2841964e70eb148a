/*
 * Builds a ChangeEmailViewModel for Koin by resolving its two dependencies from the scope it is
 * given, and ignores the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.profile.UpdateAndSaveEmail
import com.valnezo.pnp.ui.profile.ChangeEmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeEmailViewModelFactory : Function2<Scope, DefinitionParameters, ChangeEmailViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangeEmailViewModel {
        // Arguments are positional, so their order must match the constructor; a type with no
        // matching definition makes the lookup throw.
        return ChangeEmailViewModel(
            scope.get<UpdateAndSaveEmail>(null, null),
            scope.get<AnalyticsFacade>(null, null)
        )
    }
}
