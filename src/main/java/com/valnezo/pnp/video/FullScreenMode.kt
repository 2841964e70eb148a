/*
 * Lists the presentation modes a video screen can use.
 */
package com.valnezo.pnp.video

enum class FullScreenMode {
    NONE,
    HORIZONTAL,
    HORIZONTAL_FULL_SCREEN_ONLY,
    VERTICAL_WITH_CAMERA,
    VERTICAL_WITHOUT_CAMERA,
}
