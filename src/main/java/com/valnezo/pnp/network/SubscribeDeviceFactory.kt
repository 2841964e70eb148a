/*
 * Builds SubscribeDevice directly for Koin, passing the AuthenticatedExecutor from the scope as
 * its only constructor argument.
 */
package com.valnezo.pnp.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubscribeDeviceFactory :
    Function2<Scope, DefinitionParameters, SubscribeDevice> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscribeDevice {
        return SubscribeDevice(
            scope.get<AuthenticatedExecutor>(),
        )
    }
}
