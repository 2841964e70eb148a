/*
 * Builds a DeleteUserAndLogout for Koin, resolving deleteUser, logout and nonCancellableTask from
 * the scope, with each get() inferring its type from the named parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.DeleteUserAndLogout
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteUserAndLogoutFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DeleteUserAndLogout = DeleteUserAndLogout(
        deleteUser = scope.get(),
        logout = scope.get(),
        nonCancellableTask = scope.get(),
    )

}
