/*
 * Builds a PasswordViewModel from the analytics, login and password-reset services in the Koin
 * scope, plus one Email supplied by the caller.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.Email
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.ResetPassword
import com.valnezo.pnp.ui.auth.password.PasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PasswordViewModelFactory : (Scope, DefinitionParameters) -> PasswordViewModel {
    /**
     * The Email must be the first injection parameter, because component1 reads it by position;
     * passing another type first makes the cast fail.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PasswordViewModel =
        PasswordViewModel(
            scope.get<AnalyticsFacade>(),
            definitionParameters.component1<Email>(),
            scope.get<LoginUser>(),
            scope.get<ResetPassword>(),
        )
}
