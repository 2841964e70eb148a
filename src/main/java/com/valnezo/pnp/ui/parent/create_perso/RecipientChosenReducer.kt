/*
 * Reducer that copies the view state with its form values cleared through formState.clearValues.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal val recipientChosenReducer: CreatePersoReducer = {
    copy(formState = formState.clearValues())
}
