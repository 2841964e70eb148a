/*
 * Copies the state with its form state filled from the key-to-value map given at construction; all
 * other fields stay untouched.
 */
package com.valnezo.pnp.ui.forms

class FilledFormReducer(private val result: Map<String, String>) : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.copy(formState = p1.formState.filledWith(result))
    }
}
