/*
 * Reducer that copies the view state with isRecipientFilled reset to false.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal val clearRecipientFillReducer: CreatePersoReducer = {
    copy(isRecipientFilled = false)
}
