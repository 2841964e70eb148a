/*
 * Replaces termsAccepted with the given value on a state copy, keeping the other fields.
 */
package com.valnezo.pnp.ui.forms

class TermsAcceptedStateUpdate(private val hasAccepted: Boolean): (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(previous: CreatePersoViewState): CreatePersoViewState {
        return previous.copy(termsAccepted = hasAccepted)
    }
}
