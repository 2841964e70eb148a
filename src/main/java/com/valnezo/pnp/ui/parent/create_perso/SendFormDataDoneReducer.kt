/*
 * Reducer resetting isPartOfSubmitProcess to false, the same change the cancel reducer makes.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal val sendFormDataDoneReducer: CreatePersoReducer = {
    copy(isPartOfSubmitProcess = false)
}
