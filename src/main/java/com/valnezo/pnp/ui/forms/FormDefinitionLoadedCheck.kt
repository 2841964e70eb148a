/*
 * Returns true only when the state's form is Loaded; any other loading state gives false.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.Loaded

object FormDefinitionLoadedCheck {
    suspend operator fun invoke(state: CreatePersoViewState): Boolean {
        return state.form is Loaded
    }
}
