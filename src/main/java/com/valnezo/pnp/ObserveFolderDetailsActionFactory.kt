/*
 * A Koin definition function that builds ObserveFolderDetailsAction from two scope-resolved
 * dependencies, each matched by constructor parameter type. The definition parameters are unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.ObserveFolderDetailsAction
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveFolderDetailsActionFactory : Function2<Scope, DefinitionParameters, ObserveFolderDetailsAction> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveFolderDetailsAction =
        ObserveFolderDetailsAction(
            p1.get(),
            p1.get()
        )
}
