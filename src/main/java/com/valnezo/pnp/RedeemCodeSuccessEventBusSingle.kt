/*
 * Creates a new RedeemCodeSuccessEventBus with no constructor arguments; neither the scope nor the
 * definition parameters are consulted.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.RedeemCodeSuccessEventBus

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RedeemCodeSuccessEventBusSingle: Function2<Scope, DefinitionParameters, RedeemCodeSuccessEventBus> = { parameterHolder, parameters -> RedeemCodeSuccessEventBus() }
