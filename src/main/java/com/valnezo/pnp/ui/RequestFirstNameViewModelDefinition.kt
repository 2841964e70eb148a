/*
 * Builds RequestFirstNameViewModel, which takes no dependencies, so the scope and any definition
 * parameters go unused.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.drawer.requestfirstname.RequestFirstNameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val requestFirstNameViewModelDefinition: Scope.(DefinitionParameters) -> RequestFirstNameViewModel = {
    RequestFirstNameViewModel()
}
