/*
 * Fixed pager indexes for the two call store tabs.
 */
package com.valnezo.pnp.ui.parent.store.calls

enum class CallStoreType(val position: Int) {
    CALL(0),
    VIDEO_CALL(1),
}
