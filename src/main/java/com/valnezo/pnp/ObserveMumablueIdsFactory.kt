/*
 * Builds an ObserveMumablueIds from one dependency that scope.get() resolves by inferred type.
 */
package com.valnezo.pnp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ObserveMumablueIdsFactory: Function2<Scope, DefinitionParameters, ObserveMumablueIds> = { parameterHolder, parameters -> ObserveMumablueIds(parameterHolder.get()) }
