/*
 * Builds a RedeemCode from three dependencies, each a separate scope.get() call typed by its
 * constructor position, so all three must resolve.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.RedeemCode

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RedeemCodeFactory: Function2<Scope, DefinitionParameters, RedeemCode> = { parameterHolder, parameters -> RedeemCode(parameterHolder.get(), parameterHolder.get(), parameterHolder.get()) }
