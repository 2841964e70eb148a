/*
 * Two choices of the place-call dialog: modify, or reschedule and place now.
 */
package com.valnezo.pnp.ui.myCreations.calls

enum class PlaceCallDialogOptions {
    MODIFY, RESCHEDULE_AND_PLACE_NOW
}
