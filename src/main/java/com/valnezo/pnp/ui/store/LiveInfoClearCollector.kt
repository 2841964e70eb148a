/*
 * Asks the fragment's model to clear its live infos when the flow emits false, and ignores true.
 */
package com.valnezo.pnp.ui.store

import kotlinx.coroutines.flow.FlowCollector

class LiveInfoClearCollector(
    private val fragment: AbstractStoreFolderFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            fragment.model.clearLiveInfos()
        }
    }
}
