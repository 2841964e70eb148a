/*
 * Enumerates the three kinds of player that this package distinguishes.
 */
package com.valnezo.pnp.video

enum class PlayerType {
    VIDEO,
    VIDEO_CALL,
    MULTI_DEVICE,
}
