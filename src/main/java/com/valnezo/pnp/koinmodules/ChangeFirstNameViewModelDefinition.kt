/*
 * Supplies Koin with a ChangeFirstNameViewModel wired to a profile update-and-save dependency and
 * analytics, both looked up in the scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.profile.ChangeFirstNameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeFirstNameViewModelDefinition :
    (Scope, DefinitionParameters) -> ChangeFirstNameViewModel {
    /**
     * Parameters are ignored, and creation fails if either type has no definition reachable from
     * the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeFirstNameViewModel =
        ChangeFirstNameViewModel(
            updateAndSaveProfile = scope.get(),
            analytics = scope.get()
        )
}
