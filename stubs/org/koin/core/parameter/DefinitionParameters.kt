// Stands in for Koin 2.x's DefinitionParameters (io.insert-koin:koin-core 2.x), which the project's definitions
// still name beside Koin 4: in Koin 4 the same object is ParametersHolder.
package org.koin.core.parameter

typealias DefinitionParameters = ParametersHolder
