/*
 * The two fixed orientations a screen can demand through HasForcedOrientation.
 */
package com.valnezo.pnp.ui

enum class ForcedScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
}
