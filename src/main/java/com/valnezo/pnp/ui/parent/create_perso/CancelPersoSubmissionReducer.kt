/*
 * Reducer that ends the submit process by copying the state with isPartOfSubmitProcess false.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal val cancelPersoSubmissionReducer: CreatePersoReducer = {
    copy(isPartOfSubmitProcess = false)
}
