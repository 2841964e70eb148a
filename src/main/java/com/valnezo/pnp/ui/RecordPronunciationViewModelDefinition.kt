/*
 * Creates a RecordPronunciationViewModel from two scope-resolved collaborators and two
 * caller-supplied values that are read by position.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RecordPronunciationViewModelDefinition : (Scope, DefinitionParameters) -> RecordPronunciationViewModel {
    /**
     * Callers must pass the saved state handle first and the recipient name second; swapping them
     * makes the typed reads fail, and a missing one makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecordPronunciationViewModel =
        RecordPronunciationViewModel(
            savedStateHandle = parameters.component1(),
            requestNewNamePronunciation = scope.get(),
            recipientName = parameters.component2(),
            observeIsUserLoggedIn = scope.get(),
        )
}
