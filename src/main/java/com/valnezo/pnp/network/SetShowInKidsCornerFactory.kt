/*
 * Builds a SetShowInKidsCornerImpl for Koin, resolving authExecutor, nonCancellableTask and
 * toggledKidsCornerVisbilityEventBus from the scope by constructor parameter type; the definition
 * parameters are never read.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.network.perso.SetShowInKidsCornerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetShowInKidsCornerFactory : (Scope, DefinitionParameters) -> SetShowInKidsCorner {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetShowInKidsCorner {
        return SetShowInKidsCornerImpl(
            authExecutor = scope.get(),
            nonCancellableTask = scope.get(),
            toggledKidsCornerVisbilityEventBus = scope.get()
        )
    }
}
