/*
 * Koin definition that builds UpdateAndSaveEmail from scope-resolved updateEmail, database and
 * nonCancellableTask; each get() infers its type from the constructor parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.UpdateAndSaveEmail

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateAndSaveEmailDefinition: (Scope.(parametersHolder: DefinitionParameters) -> UpdateAndSaveEmail) = {
    UpdateAndSaveEmail(
        updateEmail = get(),
        database = get(),
        nonCancellableTask = get(),
        )
}
