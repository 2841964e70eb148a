/*
 * Keeps the form screen state in a StateStore and mirrors current page, saved inputs and selected
 * language into a SavedStateHandle after each setStateAndReturn call, so restoreState can seed the
 * initial state after the screen is recreated.
 */
package com.valnezo.pnp.ui.forms

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.state.StateStore

class DynamicFormStateStore(private val savedStateHandle: SavedStateHandle) :
    StateStore<CreatePersoViewState>(restoreState(savedStateHandle)) {
    override fun setStateAndReturn(setter: CreatePersoViewState.(CreatePersoViewState) -> CreatePersoViewState): CreatePersoViewState {
        val newState = super.setStateAndReturn(setter)
        saveState(newState)
        return newState
    }

    /**
     * Loading, acceptance and submission flags are not saved and restart at their defaults.
     */
    private fun saveState(state: CreatePersoViewState) {
        savedStateHandle[currentPage] = state.currentPage
        savedStateHandle[userInputs] = state.formState.asSavedState()
        savedStateHandle[selectedLanguage] = state.stateSelectedLanguage
    }

    companion object {
        private const val currentPage = "CurrentPage"
        private const val selectedLanguage = "SelectedLanguage"
        private const val userInputs = "UserInputs"

        /**
         * Missing keys give page 0, no saved inputs and language "en"; saved inputs wait in
         * savedFormState until restoreSavedState applies them.
         */
        fun restoreState(savedStateHandle: SavedStateHandle): CreatePersoViewState {
            val page: Int = savedStateHandle.get<Int>(currentPage) ?: 0
            val savedFormState: CreatePersoFormState.SavedState? =
                savedStateHandle.get<CreatePersoFormState.SavedState>(userInputs)
            return CreatePersoViewState(
                currentPage = page,
                savedFormState = savedFormState,
                stateSelectedLanguage = savedStateHandle.get<String>(selectedLanguage) ?: "en"
            )
        }

    }
}
