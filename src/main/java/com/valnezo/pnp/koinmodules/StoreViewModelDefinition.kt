package com.valnezo.pnp.koinmodules

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.ui.store.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoreViewModelDefinition :
    Function2<Scope, DefinitionParameters, StoreViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoreViewModel {
        // Order matters: the saved-state handle is parameter 0 and the folder id is parameter 1.
        val savedStateHandle: SavedStateHandle = parameters.component1()
        val storeFolderId: StoreFolderId = parameters.component2()
        // Each get() takes its type from the constructor slot, so reordering constructor
        // parameters needs no change here.
        return StoreViewModel(
            savedStateHandle,
            scope.get(),
            scope.get(),
            storeFolderId,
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
            scope.get()
        )
    }
}
