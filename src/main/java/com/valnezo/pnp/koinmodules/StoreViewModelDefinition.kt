/*
 * Koin definition that builds a StoreViewModel from an owner-supplied SavedStateHandle, a
 * caller-supplied StoreFolderId and thirteen dependencies looked up by type in the scope.
 */
package com.valnezo.pnp.koinmodules

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.ui.store.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoreViewModelDefinition :
    Function2<Scope, DefinitionParameters, StoreViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoreViewModel {
        // The saved-state handle comes from the owner (Koin builds it for that type); the folder id
        // is the caller's parameter.
        val savedStateHandle: SavedStateHandle = parameters.component1()
        // Unlike the handle, which is read by position, the folder id is looked up by its type
        // among the parameters.
        val storeFolderId: StoreFolderId = parameters.get()
        // The folder id sits fourth, between the first two and the remaining eleven scope lookups,
        // matching the constructor's parameter order.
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
