// Stands in for Koin 2.1's org.koin.core.KoinComponent and org.koin.core.inject, which the project's workers still
// import beside Koin 4: they map onto Koin 4's org.koin.core.component names.
package org.koin.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.inject as componentInject

typealias KoinComponent = org.koin.core.component.KoinComponent

inline fun <reified T : Any> KoinComponent.inject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = componentInject(qualifier, parameters = parameters)
