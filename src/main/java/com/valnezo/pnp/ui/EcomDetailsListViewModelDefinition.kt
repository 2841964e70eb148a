/*
 * Builds EcomDetailsListViewModel from two scope-resolved use cases, one that observes ecom
 * products and one that refreshes them.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ecomDetailsListViewModelDefinition: Scope.(DefinitionParameters) -> EcomDetailsListViewModel = {
    EcomDetailsListViewModel(observeEcomProducts = get(), refreshEcomProducts = get())
}
