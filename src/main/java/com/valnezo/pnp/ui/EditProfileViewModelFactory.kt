/*
 * Builds an EditProfileViewModel from six profile and account services, all resolved from the Koin
 * scope. It takes no parameters from the caller.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.auth.DeleteUserAndLogout
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ObserveProfile
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UpdateProfileInStore
import com.valnezo.pnp.ui.menu.profile.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditProfileViewModelFactory : (Scope, DefinitionParameters) -> EditProfileViewModel {
    /**
     * Argument order must match the EditProfileViewModel constructor. Services are resolved on
     * each call, so their own Koin definitions decide whether the instances are shared or new.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): EditProfileViewModel =
        EditProfileViewModel(
            scope.get<GetProfile>(),
            scope.get<UpdateProfileInStore>(),
            scope.get<UpdateAndSaveProfile>(),
            scope.get<Logout>(),
            scope.get<DeleteUserAndLogout>(),
            scope.get<ObserveProfile>(),
        )
}
