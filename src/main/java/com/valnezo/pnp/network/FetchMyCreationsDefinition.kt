/*
 * Koin definition that assembles FetchMyCreationsImpl from three scope-resolved dependencies: an
 * AuthenticatedExecutor, a UrlMapper and the Database.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.network.perso.FetchMyCreationsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchMyCreationsDefinition : Function2<Scope, DefinitionParameters, FetchMyCreations> {

    /**
     * Arguments are positional, so their order must match FetchMyCreationsImpl's constructor:
     * executor, then mapper, then database.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchMyCreations =
        FetchMyCreationsImpl(
            scope.get<AuthenticatedExecutor>(),
            scope.get<UrlMapper>(),
            scope.get<Database>(),
        )
}
