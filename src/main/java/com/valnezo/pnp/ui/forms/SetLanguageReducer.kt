/*
 * Copies the state with the view model's selected language, or the locale manager's language when
 * that is null, read at each call.
 */
package com.valnezo.pnp.ui.forms

class SetLanguageReducer(private val model: CreatePersoViewModel) : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.copy(stateSelectedLanguage = model.selectedLanguage ?: model.localeManager.getLanguage())
    }
}
