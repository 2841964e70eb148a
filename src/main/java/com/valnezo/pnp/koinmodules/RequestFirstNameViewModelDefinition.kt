/*
 * Creates the first-name request view model with no dependencies and ignores any definition
 * parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.requestfirstname.RequestFirstNameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RequestFirstNameViewModelDefinition: Scope.(DefinitionParameters) ->
        RequestFirstNameViewModel = {
    RequestFirstNameViewModel()
}
