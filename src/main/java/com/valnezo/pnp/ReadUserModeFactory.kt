/*
 * Builds a ReadUserModeImpl over the scope's Database and hands it back typed as ReadUserMode,
 * hiding the concrete class from callers.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ReadUserMode
import com.valnezo.pnp.data.perso.ReadUserModeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReadUserModeFactory : Function2<Scope, DefinitionParameters, ReadUserMode> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReadUserMode {
        return ReadUserModeImpl(scope.get<Database>())
    }
}
