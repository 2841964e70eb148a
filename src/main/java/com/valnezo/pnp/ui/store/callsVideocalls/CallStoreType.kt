/*
 * Tabs of the call store, each paired with its pager index.
 */
package com.valnezo.pnp.ui.store.callsVideocalls

/**
 * For example, VIDEO_CALL.position 1 picks the second page.
 */
enum class CallStoreType(val position: Int) {
    CALL(0),
    VIDEO_CALL(1)
}
