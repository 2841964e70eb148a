/*
 * Builds a CachingGetInfoMessages from one dependency that the Koin scope resolves by the
 * constructor's parameter type; the definition parameters go unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.messages.CachingGetInfoMessages

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CachingGetInfoMessagesSingle: Function2<Scope, DefinitionParameters, CachingGetInfoMessages> = { parameterHolder, parameters -> CachingGetInfoMessages(parameterHolder.get()) }
