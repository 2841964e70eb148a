/*
 * Copies the state with the recipient-data fetching flag set to true, changing nothing else.
 */
package com.valnezo.pnp.ui.forms

object FillWithRecipientDataReducer : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.copy(isFetchingRecipientData = true)
    }
}
