/*
 * Builds StoreViewModel from a caller-supplied SavedStateHandle and StoreFolderId, plus
 * scope-resolved blue-bar, store-folder, billing, URL-mapping and login-state dependencies.
 */
package com.valnezo.pnp.ui

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.ui.parent.store.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters bind by position: the handle must come first and the folder id second, or resolution
 * fails.
 */
val storeViewModelDefinition: Scope.(DefinitionParameters) -> StoreViewModel = { (handle: SavedStateHandle, id: StoreFolderId) ->
    StoreViewModel(
        savedStateHandle = handle,
        observeBlueBar = get(),
        observeStoreFolder = get(),
        inputStoreFolderId = id,
        billingRepository = get(),
        urlMapper = get(),
        observeIsUserLoggedIn = get(),
    )
}
