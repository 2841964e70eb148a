/*
 * Builds ChoosePronunciationViewModel from three scope-resolved dependencies: the pronunciation
 * list fetcher, the login-state observer and the feature-enabled check.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val choosePronunciationViewModelDefinition: Scope.(DefinitionParameters) -> ChoosePronunciationViewModel = {
    ChoosePronunciationViewModel(
        fetchNamePronunciationList = get(),
        observeIsUserLoggedIn = get(),
        isFeatureEnabled = get()
    )
}
