/*
 * Lists the two fixed orientations a fragment can ask the activity for.
 */
package com.valnezo.pnp.ui.orientation

enum class ForcedScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
