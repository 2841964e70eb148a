/*
 * Builds a GetUpSellCodes from one scope-resolved dependency; the DefinitionParameters argument
 * plays no part in construction.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.GetUpSellCodes

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetUpSellCodesFactory: Function2<Scope, DefinitionParameters, GetUpSellCodes> = { parameterHolder, parameters -> GetUpSellCodes(parameterHolder.get()) }
