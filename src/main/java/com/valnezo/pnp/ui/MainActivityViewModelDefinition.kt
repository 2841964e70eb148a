/*
 * Builds MainActivityViewModel from a user-tag getter, a user-tag setter and the ecom product
 * observer, all resolved from Koin.
 */
package com.valnezo.pnp.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mainActivityViewModelDefinition: Scope.(DefinitionParameters) -> MainActivityViewModel = {
    MainActivityViewModel(
        getUserTags = get(),
        setUserTags = get(),
        observeEcomProducts = get()
    )
}
