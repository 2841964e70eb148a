/*
 * Builds a PasswordViewModel for Koin by combining one caller-supplied value, an Email from the
 * definition parameters, with three dependencies resolved from the scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.Email
import com.valnezo.pnp.ui.auth.password.PasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PasswordViewModelDefinition : (Scope, DefinitionParameters) -> PasswordViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PasswordViewModel {
        // The Email must be passed as the first injection parameter, because component1 reads
        // position zero as that type.
        val email = parameters.component1<Email>()
        return PasswordViewModel(
            analyticsFacade = scope.get(),
            email = email,
            loginUser = scope.get(),
            resetPassword = scope.get()
        )
    }
}
