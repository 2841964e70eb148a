/*
 * Builds a ClearProfile for Koin, resolving its one constructor argument from the scope by type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ClearProfile
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearProfileFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): ClearProfile =
        ClearProfile(scope.get())
}
