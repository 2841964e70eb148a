/*
 * Koin definition that constructs UpdateMyCreationsUpSell, resolving its database from the current
 * scope through get(); the definition parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.myCreationsUpsell.UpdateMyCreationsUpSell

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateMyCreationsUpSellDefinition: (Scope.(parametersHolder: DefinitionParameters) -> UpdateMyCreationsUpSell) = {
    UpdateMyCreationsUpSell(
        database = get(),
        )
}
