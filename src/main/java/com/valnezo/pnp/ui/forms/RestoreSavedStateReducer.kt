/*
 * Hands the state to its own restoreSavedState and returns that result as the new state.
 */
package com.valnezo.pnp.ui.forms

object RestoreSavedStateReducer : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.restoreSavedState()
    }
}
