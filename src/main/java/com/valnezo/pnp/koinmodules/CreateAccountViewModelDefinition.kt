/*
 * Builds a CreateAccountViewModel for Koin by combining services resolved from the scope with
 * three values supplied by the caller.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.auth.createAccount.CreateAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateAccountViewModelDefinition : (Scope, DefinitionParameters) -> CreateAccountViewModel {
    /**
     * The injection site must pass the user email, the name and the missing-data flag in exactly
     * that order. component1 to component3 read the parameters by position, and their types are
     * inferred from the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAccountViewModel =
        CreateAccountViewModel(
            analytics = scope.get(),
            registerUser = scope.get(),
            updateAccount = scope.get(),
            userEmail = parameters.component1(),
            name = parameters.component2(),
            isUserDataMissed = parameters.component3(),
            logout = scope.get(),
            updateProfile = scope.get(),
            observePromptMarketingEmail = scope.get()
        )

}
