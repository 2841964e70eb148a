/*
 * Returns a copy of the state with the submitting flag cleared, leaving other fields unchanged.
 */
package com.valnezo.pnp.ui.forms

object CancelSubmissionReducer : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.copy(isSubmitting = false)
    }
}
