/*
 * State store for the create screen that mirrors every update made through setStateAndReturn into
 * a SavedStateHandle. It also rebuilds the initial state from that handle, so the page index and
 * user inputs survive recreation.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.state.StateStore


@SuppressLint("RestrictedApi")
internal class DynamicFormStateStore(private val savedStateHandle: SavedStateHandle) :  StateStore<CreatePersoViewState>(restoreState(savedStateHandle)){


    override fun setStateAndReturn(setter: (CreatePersoViewState) -> CreatePersoViewState): CreatePersoViewState {
        // Saves after the parent has applied the setter, so the handle holds the state just
        // returned.
        return super.setStateAndReturn(setter).also { saveState(it) }
    }

    private fun saveState(state: CreatePersoViewState) {
        savedStateHandle[currentPage] = state.currentPage
        savedStateHandle[userInputs] = state.formState.asSavedState()
    }

    companion object {
        private const val currentPage = "CurrentPage"
        private const val userInputs = "UserInputs"

        /**
         * The restored state starts with the form Loading and page 0 when nothing was saved.
         */
        fun restoreState(savedStateHandle: SavedStateHandle): CreatePersoViewState {

            return CreatePersoViewState(
                currentPage = savedStateHandle.get<Int>(currentPage) ?: 0,
                savedFormState = savedStateHandle[userInputs]
            )
        }
    }

}
