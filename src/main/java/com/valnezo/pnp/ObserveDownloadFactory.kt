/*
 * Builds an ObserveDownload whose one dependency the scope supplies, matched by the constructor
 * parameter's declared type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.download.ObserveDownload

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ObserveDownloadFactory: Function2<Scope, DefinitionParameters, ObserveDownload> = { parameterHolder, parameters -> ObserveDownload(parameterHolder.get()) }
