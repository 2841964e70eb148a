/*
 * Builds a MyCreationsPageViewModel for Koin: thirteen constructor arguments come from the scope,
 * and the one StoreProductType comes from the caller's injection parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines how Koin should create [MyCreationsPageViewModel] and
 * resolve its dependencies via `get()`.
 */
internal object MyCreationsPageViewModelDefinition : (Scope, DefinitionParameters) -> MyCreationsPageViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyCreationsPageViewModel {
        // The caller must pass a StoreProductType as the first injection parameter; if it is
        // missing or of another type, creation fails.
        val (type: StoreProductType) = parameters

        // type sits in the eleventh slot, after ten get() calls and before three more, so adding
        // or removing constructor arguments ahead of it means moving it to keep positions aligned.
        return MyCreationsPageViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            type,
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
