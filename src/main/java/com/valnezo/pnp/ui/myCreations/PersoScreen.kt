/*
 * Chooses the rules toItem uses for expiration dates and for what tapping a ready creation does.
 */
package com.valnezo.pnp.ui.myCreations

enum class PersoScreen {
    KIDS_CORNER,
    MY_CREATIONS,
}
