/*
 * Reducer that copies the view state with isRecipientFilled set to true.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal val fillWithRecipientDataReducer: CreatePersoReducer = {
    copy(isRecipientFilled = true)
}
