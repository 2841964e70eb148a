/*
 * Koin definition for CheckPronunciationViewModel that resolves both name-pronunciation fetchers,
 * exact and general, by type from the current scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.recipents.CheckPronunciationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val checkPronunciationViewModelDefinition: Scope.(DefinitionParameters) -> CheckPronunciationViewModel = {
    CheckPronunciationViewModel(
        fetchNameExactPronunciation = get(),
        fetchNamePronunciation = get(),
    )
}
