/*
 * Returns a new NonCancellableTaskImpl, exposed to callers only as the NonCancellableTask type.
 */
package com.valnezo.pnp

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val NonCancellableTaskFactory: Function2<Scope, DefinitionParameters, NonCancellableTask> = { parameterHolder, parameters -> NonCancellableTaskImpl() }
