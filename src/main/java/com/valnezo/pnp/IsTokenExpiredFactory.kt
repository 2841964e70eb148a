/*
 * Supplies IsTokenExpired as an IsTokenExpiredImpl, resolving its one dependency from the Koin
 * scope, so callers receive only the interface type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.IsTokenExpiredImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsTokenExpiredFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): IsTokenExpired =
        IsTokenExpiredImpl(scope.get())
}
