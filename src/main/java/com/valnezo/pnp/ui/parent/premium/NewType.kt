/*
 * Enumerates four new-feature kinds; they carry no data of their own.
 */
package com.valnezo.pnp.ui.parent.premium

enum class NewType {
    VIDEO_CALL,
    GIFT_TAG,
    LIVE_CALL,
    WORLD_CUP
}
