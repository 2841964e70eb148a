/*
 * Koin definition that builds GetPersoItemImpl from an AuthenticatedExecutor, the Database and a
 * UrlMapper, all resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.network.perso.GetPersoItemImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPersoItemDefinition : Function2<Scope, DefinitionParameters, GetPersoItem> {

    /**
     * Here Database comes before UrlMapper, the reverse of FetchMyCreationsDefinition; the order
     * has to follow GetPersoItemImpl's constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPersoItem = GetPersoItemImpl(
        scope.get<AuthenticatedExecutor>(),
        scope.get<Database>(),
        scope.get<UrlMapper>(),
    )
}
