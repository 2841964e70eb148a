/*
 * Koin definition that assembles a FetchPlayerAction from six dependencies, each looked up in the
 * scope this function is invoked with.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.GetSharedPerso
import com.valnezo.pnp.data.perso.ReadUserMode
import com.valnezo.pnp.data.perso.StorePerso
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchPlayerActionFactory : Function2<Scope, DefinitionParameters, FetchPlayerAction> {
    /**
     * Resolution happens on every call, so if any of the six types has no definition in the scope,
     * Koin raises an error when this is injected.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): FetchPlayerAction = FetchPlayerAction(
        getSharePerso = p1.get(),
        isUserLoggedIn = p1.get(),
        fetchMyCreations = p1.get(),
        storePerso = p1.get(),
        readUserMode = p1.get(),
        setCurrentUserMode = p1.get()
    )
}
