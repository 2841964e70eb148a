/*
 * Builds a ChangePasswordViewModel for Koin from three profile operations and the analytics
 * facade, all resolved from the scope, and ignores definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.profile.ChangePassword
import com.valnezo.pnp.data.profile.ConfirmNewPassword
import com.valnezo.pnp.data.profile.ValidateResetToken
import com.valnezo.pnp.ui.menu.profile.ChangePasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelFactory : Function2<Scope, DefinitionParameters, ChangePasswordViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangePasswordViewModel {
        // Each lookup passes a null qualifier and null parameters, so it returns the unnamed
        // definition of that type, found by the scope's usual rules.
        return ChangePasswordViewModel(
            scope.get<ValidateResetToken>(null, null),
            scope.get<ConfirmNewPassword>(null, null),
            scope.get<ChangePassword>(null, null),
            scope.get<AnalyticsFacade>(null, null)
        )
    }
}
