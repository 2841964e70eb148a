/*
 * Function object that passes each clicked scenario id on to the fragment's call-preview click
 * handler.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.ScenarioId

class CallPreviewClickHandler(
    private val fragment: AbstractStoreFolderFragment
) : (@JvmSuppressWildcards ScenarioId) -> Unit {

    override fun invoke(scenarioId: ScenarioId) {
        fragment.onCallPreviewClick(scenarioId)
    }
}
