/*
 * Koin definition that builds UpdateAndSaveProfile; each of its four arguments is resolved from
 * scope by the parameter's declared type, so each needs a binding.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.UpdateAndSaveProfile

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateAndSaveProfileDefinition: (Scope.(parametersHolder: DefinitionParameters) -> UpdateAndSaveProfile) = {
    UpdateAndSaveProfile(
        updateProfile = get(),
        updateProfileInStore = get(),
        getProfile = get(),
        nonCancellableTask = get(),
        )
}
