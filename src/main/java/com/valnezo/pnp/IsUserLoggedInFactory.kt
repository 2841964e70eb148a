/*
 * Supplies IsUserLoggedIn as an IsUserLoggedInImpl, resolving its one dependency from the Koin
 * scope, so callers receive only the interface type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.IsUserLoggedInImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsUserLoggedInFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): IsUserLoggedIn =
        IsUserLoggedInImpl(scope.get())
}
