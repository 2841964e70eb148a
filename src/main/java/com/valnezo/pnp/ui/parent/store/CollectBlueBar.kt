/*
 * Renders every blue bar state the model emits, and suspends until that flow completes.
 */
package com.valnezo.pnp.ui.parent.store

import kotlinx.coroutines.flow.collect

internal suspend fun AbstractStoreFolderFragment.collectBlueBar() {
    model.blueBarState.observe().collect { member ->
        render(member)
    }
}
