/*
 * Builds a reducer replacing formState with formState filled from the given result map.
 */
package com.valnezo.pnp.ui.parent.create_perso

internal fun fillWithResultReducer(result: Map<String, Any>): CreatePersoReducer = {
    copy(formState = formState.filledWith(result))
}
