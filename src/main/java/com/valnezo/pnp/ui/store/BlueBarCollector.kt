/*
 * Forwards each blue-bar message from the flow, including null, to the fragment's render method.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.BlueBarMessage

import kotlinx.coroutines.flow.FlowCollector

class BlueBarCollector(
    private val fragment: AbstractStoreFolderFragment
) : FlowCollector<BlueBarMessage?> {

    override suspend fun emit(value: BlueBarMessage?) {
        fragment.render(value)
    }
}
