/*
 * Builds a GetAndUpdatePersoItem from the GetPersoItem and Database that the Koin scope resolves,
 * as a new object per invoke call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetPersoItem
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAndUpdatePersoItemFactory : Function2<Scope, DefinitionParameters, GetAndUpdatePersoItem> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAndUpdatePersoItem {
        return GetAndUpdatePersoItem(scope.get<GetPersoItem>(),
            scope.get<Database>())
    }
}
