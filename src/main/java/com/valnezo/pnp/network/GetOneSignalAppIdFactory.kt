/*
 * Builds GetOneSignalAppIdImpl for Koin on top of the AnonymousExecutor, so fetching the app id
 * does not involve any token collaborators.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.configuration.GetOneSignalAppId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOneSignalAppIdFactory :
    Function2<Scope, DefinitionParameters, GetOneSignalAppId> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOneSignalAppId {
        return GetOneSignalAppIdImpl(
            anonClient = scope.get<AnonymousExecutor>()
        )
    }
}
