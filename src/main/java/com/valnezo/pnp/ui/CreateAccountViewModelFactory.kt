/*
 * Builds a CreateAccountViewModel from three services resolved from the Koin scope and three
 * values that the caller passes at injection time.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.ui.auth.create_account.CreateAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateAccountViewModelFactory : (Scope, DefinitionParameters) -> CreateAccountViewModel {
    /**
     * The caller must pass an Email, a UserName and a Boolean in exactly that order, because
     * component1 to component3 read the parameters by position and cast them.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CreateAccountViewModel =
        CreateAccountViewModel(
            scope.get<AnalyticsFacade>(),
            scope.get<RegisterUser>(),
            scope.get<UpdateAccount>(),
            definitionParameters.component1<Email>(),
            definitionParameters.component2<UserName>(),
            definitionParameters.component3<Boolean>(),
        )
}
