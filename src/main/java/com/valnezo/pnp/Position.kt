/*
 * Two placements, top or bottom, for choosing where something appears.
 */
package com.valnezo.pnp

enum class Position {
    TOP,
    BOTTOM
}
