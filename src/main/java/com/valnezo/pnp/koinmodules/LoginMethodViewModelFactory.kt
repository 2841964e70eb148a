/*
 * Builds a LoginMethodViewModel for Koin by resolving its four use-case dependencies from the
 * given scope, and the object itself serves as the definition function.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.data.auth.LoginWithSocial
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginMethodViewModelFactory : (Scope, DefinitionParameters) -> LoginMethodViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginMethodViewModel {
        // Each scope.get call resolves by type, so a missing binding for any of these four types
        // makes creation fail at this point.
        return LoginMethodViewModel(
            checkAccountExist = scope.get<CheckAccountExist>(),
            loginWithSocial = scope.get<LoginWithSocial>(),
            observePromptMarketingEmail = scope.get<ObservePromptMarketingEmail>(),
            updateProfile = scope.get<UpdateAndSaveProfile>(),
        )
    }
}
