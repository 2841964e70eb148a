/*
 * Koin definition that exposes UpdateProfileInStoreImpl under the UpdateProfileInStore interface
 * type, building it with a database resolved from the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.UpdateProfileInStore
import com.valnezo.pnp.data.profile.UpdateProfileInStoreImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateProfileInStoreDefinition: (Scope.(parametersHolder: DefinitionParameters) -> UpdateProfileInStore) = {
    UpdateProfileInStoreImpl(
        database = get(),
        )
}
