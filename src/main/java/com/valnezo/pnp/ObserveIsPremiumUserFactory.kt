/*
 * Builds an ObserveIsPremiumUser, a type from this same package, resolving its one constructor
 * argument from the Koin scope.
 */
package com.valnezo.pnp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveIsPremiumUserFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ObserveIsPremiumUser =
        ObserveIsPremiumUser(scope.get())

}
