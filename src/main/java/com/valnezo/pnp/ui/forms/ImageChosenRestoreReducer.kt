/*
 * Delegates to the state's own restoreSavedState and returns that result as the new state.
 */
package com.valnezo.pnp.ui.forms

object ImageChosenRestoreReducer : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.restoreSavedState()
    }
}
