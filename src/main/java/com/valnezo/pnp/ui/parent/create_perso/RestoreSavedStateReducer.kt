/*
 * Reducer that hands the whole transition to the view state's restoreSavedState method.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal val restoreSavedStateReducer: CreatePersoReducer = {
    restoreSavedState()
}
