/*
 * Copies the state with the selected language read from the view model at call time, falling back
 * to the locale manager's language when the model holds null.
 */
package com.valnezo.pnp.ui.forms

class ReloadLanguageReducer(private val model: CreatePersoViewModel) : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.copy(stateSelectedLanguage = model.selectedLanguage ?: model.localeManager.getLanguage())
    }
}
