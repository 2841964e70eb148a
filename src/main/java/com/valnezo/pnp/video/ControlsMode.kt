/*
 * Enumerates two levels of controls: full and minimal.
 */
package com.valnezo.pnp.video

enum class ControlsMode {
    FULL, MINIMAL;
}
