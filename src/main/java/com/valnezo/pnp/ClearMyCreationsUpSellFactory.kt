/*
 * Builds a ClearMyCreationsUpSell for Koin, taking its single constructor argument from the given
 * scope by the parameter's type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ClearMyCreationsUpSell
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearMyCreationsUpSellFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): ClearMyCreationsUpSell =
        ClearMyCreationsUpSell(scope.get())
}
