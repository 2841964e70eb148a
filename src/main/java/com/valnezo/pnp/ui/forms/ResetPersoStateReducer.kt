/*
 * Copies the state with the recipient-data fetching flag set back to false, undoing
 * FillWithRecipientDataReducer.
 */
package com.valnezo.pnp.ui.forms

object ResetPersoStateReducer : (CreatePersoViewState) -> CreatePersoViewState {
    override fun invoke(p1: CreatePersoViewState): CreatePersoViewState {
        return p1.copy(isFetchingRecipientData = false)
    }
}
