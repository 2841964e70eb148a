/*
 * Supplies ReadTokens as a ReadTokensImpl, resolving its one dependency from the Koin scope, so
 * callers receive only the interface.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.auth.ReadTokensImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReadTokensFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): ReadTokens =
        ReadTokensImpl(scope.get())
}
