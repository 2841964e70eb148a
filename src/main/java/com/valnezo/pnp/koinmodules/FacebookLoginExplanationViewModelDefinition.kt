/*
 * Builds the Facebook login explanation view model from the scope's LocaleManager alone.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.ui.auth.loginMethod.FacebookLoginExplanationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and creation fails if no LocaleManager is registered.
 */
internal val FacebookLoginExplanationViewModelDefinition: Scope.(DefinitionParameters) -> FacebookLoginExplanationViewModel = {
    FacebookLoginExplanationViewModel(
        get<LocaleManager>()
    )
}
