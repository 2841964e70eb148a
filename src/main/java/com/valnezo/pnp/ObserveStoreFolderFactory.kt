/*
 * A Koin definition function that resolves eight dependencies from the scope, each by its
 * constructor parameter's type in order, to build an ObserveStoreFolder. It ignores the definition
 * parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.ObserveStoreFolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveStoreFolderFactory : Function2<Scope, DefinitionParameters, ObserveStoreFolder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveStoreFolder =
        ObserveStoreFolder(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
}
