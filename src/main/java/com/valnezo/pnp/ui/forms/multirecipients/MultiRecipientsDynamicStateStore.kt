/*
 * A StateStore whose initial state is rebuilt from a SavedStateHandle. After every state change it
 * writes the current page and the form inputs back to the handle, so a recreated view model
 * resumes where the user stopped.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.state.StateStore

class MultiRecipientsDynamicStateStore(
    private val savedStateHandle: SavedStateHandle,
) : StateStore<MultiRecipientsViewState>(restoreState(savedStateHandle)) {

    companion object {
        private const val currentPage = "CurrentPage"
        private const val selectedLanguage = "SelectedLanguage"
        private const val userInputs = "UserInputs"

        /**
         * Missing entries default to page 0, language "en" and null saved inputs.
         */
        fun restoreState(savedStateHandle: SavedStateHandle): MultiRecipientsViewState {
            return MultiRecipientsViewState(
                currentPage = savedStateHandle[currentPage] ?: 0,
                stateSelectedLanguage = savedStateHandle[selectedLanguage] ?: "en",
                savedFormState = savedStateHandle[userInputs],
            )
        }
    }


    override fun setStateAndReturn(setter: MultiRecipientsViewState.(MultiRecipientsViewState) -> MultiRecipientsViewState): MultiRecipientsViewState {
        // The new state is computed by the base store first, then persisted, so the handle always
        // mirrors the state that was returned.
        val newState = super.setStateAndReturn(setter)
        saveState(newState)
        return newState
    }

    private fun saveState(state: MultiRecipientsViewState) {
        savedStateHandle[currentPage] = state.currentPage
        savedStateHandle[userInputs] = state.formState.asSavedState()
    }
}
