/*
 * Koin definition that builds UrlMapper from the scope's Database, so when it supplies UrlMapper,
 * each definition here that resolves UrlMapper also depends on Database being resolvable.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.UrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UrlMapperDefinition : Function2<Scope, DefinitionParameters, UrlMapper> {

    // The second constructor argument keeps its default value.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UrlMapper = UrlMapper(
        scope.get<Database>(),
    )
}
