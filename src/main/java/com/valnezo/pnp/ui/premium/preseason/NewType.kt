package com.valnezo.pnp.ui.premium.preseason

/**
 * Each value selects one pre-season "new" image in PreSeasonNewListAdapter.
 */
enum class NewType {
    VIDEO_CALL,
    GIFT_TAG,
    LIVE_CALL,
    CUSTOMER
}
